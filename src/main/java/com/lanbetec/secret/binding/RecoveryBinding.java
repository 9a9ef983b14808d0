package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Views of layout_widget_new_findold that the callers read, as final fields set once by the
 * constructor of RecoveryBindingImpl.
 */
public abstract class RecoveryBinding extends ViewDataBinding {
    @NonNull
    public final TextView deleteButton;
    @NonNull
    public final TextView recoveryButton;

    protected RecoveryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView deleteButton, TextView recoveryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.recoveryButton = recoveryButton;
    }
}
