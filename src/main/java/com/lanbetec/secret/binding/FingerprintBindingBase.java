package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Views of layout_widget_getpro that the callers read, as final fields set once by the constructor
 * of FingerprintBinding.
 */
public abstract class FingerprintBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView fingerprintText;
    @NonNull
    public final TextView freeTrialButton;

    protected FingerprintBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView fingerprintText, TextView freeTrialButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fingerprintText = fingerprintText;
        this.freeTrialButton = freeTrialButton;
    }
}
