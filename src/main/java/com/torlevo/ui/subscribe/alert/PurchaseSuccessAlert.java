/*
 * A dialog widget shown after a successful or restored purchase. It forwards the login button and
 * cancel text to an optional Listener and records an analytics event for each. Callers pick the
 * detail message with showPurchaseTips or showRestoreTips before calling show(). Until one of
 * those is called, the detail text keeps whatever the layout sets.
 */
package com.torlevo.ui.subscribe.alert;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.lanbetec.secret.binding.AbstractPurchaseSuccessBinding;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.keepsafe.R;
import com.torlevo.widget2.BaseDialogWidget;

public class PurchaseSuccessAlert extends BaseDialogWidget {
    public interface Listener {
        void onLogin();

        void onExit();
    }

    /**
     * Null until setOnActionListener; taps still record events without it.
     */
    private Listener listener;

    private AbstractPurchaseSuccessBinding binding;

    public PurchaseSuccessAlert(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R
                .layout.layout_purchase_success, this, true);
        binding.loginButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLogin();
                }
                AnalyticsHelper.recordSimpleEvent("PurchaseSuccessedAlert_Login_Clicked");
            }
        });
        binding.cancelText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onExit();
                }
                AnalyticsHelper.recordSimpleEvent("PurchaseSuccessedAlert_Exit_Clicked");
            }
        });
    }

    public void setOnActionListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Message for a fresh purchase; the activity calls this right before show().
     */
    public void showPurchaseTips() {
        binding.detailText.setText(R.string.purchase_success_tips);
    }

    /**
     * Writes the same text view as showPurchaseTips, so whichever of the two runs last decides the
     * message.
     */
    public void showRestoreTips(){
        binding.detailText.setText(R.string.purchase_restore_success_login_to_use);
    }

    @Override
    public void show() {
        // The event is recorded after the base show call completes.
        super.show();
        AnalyticsHelper.recordSimpleEvent("PurchaseSuccessedAlert_Show");
    }
}
