package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Views of layout_free_trial that the callers read, as final fields set once by the constructor of
 * FreeTrialBinding.
 */
public abstract class AbstractFreeTrialBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView tryButton;

    protected AbstractFreeTrialBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView cancelText, TextView tryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.tryButton = tryButton;
    }
}
