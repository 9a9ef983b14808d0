/*
 * A dialog widget that inflates the free-trial layout and forwards taps on its try button and
 * cancel text to an optional Listener. Each tap records an analytics event, and so does each show.
 * Nothing here dismisses the dialog, so the listener decides what happens after a tap.
 */
package com.torlevo.ui.subscribe.alert;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.lanbetec.secret.binding.AbstractFreeTrialBinding;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.keepsafe.R;
import com.torlevo.widget2.BaseDialogWidget;

public class FreeTrialAlert extends BaseDialogWidget {
    public interface Listener {
        void onAccept();
        void onReject();
    }

    /**
     * Stays null until setOnActionListener is called; taps before then still record their event
     * but reach no callback.
     */
    private Listener listener;

    private AbstractFreeTrialBinding binding;

    public FreeTrialAlert(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        // attachToRoot is true, so the inflated layout becomes this widget's child and the
        // generated binding gives typed access to its views.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout
                .layout_free_trial, this, true);
        binding.tryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAccept();
                }
                // Recorded after the callback and whether or not a listener is set.
                AnalyticsHelper.recordSimpleEvent("FreeTrialAlert_Accept_Clicked");
            }
        });
        binding.cancelText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReject();
                }
                AnalyticsHelper.recordSimpleEvent("FreeTrialAlert_Unaccept_Clicked");
            }
        });
    }

    public void setOnActionListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // The event below is recorded only after super.show() returns normally.
        super.show();
        AnalyticsHelper.recordSimpleEvent("FreeTrailAlert_Show");
    }
}
