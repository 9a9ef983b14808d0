/*
 * Holds the rename dialog's close image, text field and OK button as public final fields that the
 * constructor sets once and nothing here reassigns.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of layout_widget_new_rename that the callers read, as final fields set once by the
 * constructor of InputDialogSecondaryBindingImpl.
 */
public abstract class InputDialogSecondaryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final TextView okButton;

    /**
     * Views arrive in the order close image, edit field, OK button, matching slots 1, 2 and 3 in
     * InputDialogSecondaryBindingImpl.
     */
    protected InputDialogSecondaryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView closeImage, EditText contentEdit, TextView okButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.contentEdit = contentEdit;
        this.okButton = okButton;
    }
}
