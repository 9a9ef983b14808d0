/*
 * Holds the edit-input dialog's cancel and positive actions, text field, title and subtitle as
 * public final fields set once by the constructor.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Views of dialog_edit_input that the callers read, as final fields set once by the constructor of
 * InputDialogBindingImpl.
 */
public abstract class InputDialogBinding extends ViewDataBinding {
    /**
     * Filled from the view with id tvCancel; the field name differs from the id, as positiveView
     * does with tvPositive.
     */
    @NonNull
    public final TextView cancelView;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextView positiveView;
    @NonNull
    public final TextView subTitleView;
    @NonNull
    public final TextView titleView;

    /**
     * Takes five views in the order cancel, input, positive, subtitle, title.
     */
    protected InputDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView cancelView, EditText inputField, TextView positiveView, TextView subTitleView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelView = cancelView;
        this.inputField = inputField;
        this.positiveView = positiveView;
        this.subTitleView = subTitleView;
        this.titleView = titleView;
    }
}
