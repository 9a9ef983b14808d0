/*
 * Keeps the four TextViews of layout_widget_global_alertdialog as typed references, filled from
 * ConfirmDialogBinding's mapBindings slots 1 to 4.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Views of layout_widget_global_alertdialog that the callers read, as final fields set once by the
 * constructor of ConfirmDialogBinding.
 */
public abstract class ConfirmDialogBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView titleText;

    /**
     * Every parameter is a TextView, so the compiler can't catch swapped arguments; the fields
     * take them strictly in order: cancel, confirm, description, title.
     */
    protected ConfirmDialogBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView cancelText, TextView confirmButton, TextView descriptionText, TextView titleText) {
        // _localFieldCount reaches ViewDataBinding unchanged; ConfirmDialogBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.confirmButton = confirmButton;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }
}
