/*
 * A dialog widget for a failed purchase that offers three actions: try again, exit and get help.
 * Each action goes to an optional Listener and is then logged as an analytics event, and showing
 * the dialog logs one more event. These handlers only notify and record, so the listener set
 * through setOnActionListener is responsible for dismissal and navigation.
 */
package com.torlevo.ui.subscribe.alert;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.lanbetec.secret.binding.AbstractPurchaseFailureBinding;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.keepsafe.R;
import com.torlevo.widget2.BaseDialogWidget;

public class PurchaseFailAlert extends BaseDialogWidget {

    /**
     * Assigned once in init(); the three click handlers read their views from it.
     */
    AbstractPurchaseFailureBinding binding;

    public interface Listener {
        void onTryAgain();

        void onExit();

        void onGetHelp();
    }

    /**
     * Null until setOnActionListener; a null listener makes every tap log-only.
     */
    private Listener listener;

    public PurchaseFailAlert(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        // Inflated with attachToRoot true, so the layout becomes this widget's content.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R
                        .layout.layout_purchase_error, this,
                true);
        binding.tryAgainButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler notifies the listener first and logs second, so a listener that
                // throws skips the event.
                if (listener != null) {
                    listener.onTryAgain();
                }
                AnalyticsHelper.recordSimpleEvent("PurchaseFailAlert_TryAgain_Clicked");
            }
        });
        binding.exitText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onExit();
                }
                AnalyticsHelper.recordSimpleEvent("PurchaseFailAlert_Exit_Clicked");
            }
        });
        binding.feedbackText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGetHelp();
                }
                AnalyticsHelper.recordSimpleEvent("PurchaseFailAlert_GetHelp_Clicked");
            }
        });
    }

    public void setOnActionListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // The show event is recorded only after the base class has shown the dialog without
        // throwing.
        super.show();
        AnalyticsHelper.recordSimpleEvent("PurchaseFailAlert_Show");
    }
}
