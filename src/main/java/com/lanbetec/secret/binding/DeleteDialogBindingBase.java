package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Views of layout_widget_deleteclouddata that the callers read, as final fields set once by the
 * constructor of DeleteDialogBinding.
 */
public abstract class DeleteDialogBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView deleteButton;

    protected DeleteDialogBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView cancelButton, TextView deleteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
    }
}
