/*
 * Holds typed references to layout_widget_tip_remain_day's two text buttons and close icon, with
 * the same fields and types as ConfirmDialogBinding2.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of layout_widget_tip_remain_day that the callers read, as final fields set once by the
 * constructor of ConfirmSimpleDialogBindingImpl.
 */
public abstract class ConfirmSimpleDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView confirmButton;

    /**
     * Fields take the arguments in order: cancel, close icon, confirm; cancelButton and
     * confirmButton share a type, so a swap compiles but crosses them.
     */
    protected ConfirmSimpleDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView cancelButton, ImageView closeIcon, TextView confirmButton) {
        // The field count goes to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.closeIcon = closeIcon;
        this.confirmButton = confirmButton;
    }
}
