/*
 * Exposes five views of a confirmation dialog, among them a CheckBox and a close image, as public
 * final fields that a subclass constructor fills once.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of layout_widget_new_deleteattention that the callers read, as final fields set once by
 * the constructor of TrashConfirmBindingImpl.
 */
public abstract class TrashConfirmBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final CheckBox moveToTrashCheckBox;
    @NonNull
    public final TextView tipsText;

    protected TrashConfirmBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView cancelButton, ImageView closeImage, TextView confirmButton, CheckBox moveToTrashCheckBox, TextView tipsText) {
        // _localFieldCount tells the library how many observable objects the binding may watch.
        // Each view below is stored as passed, so one missing from the layout is held as null
        // despite @NonNull.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.closeImage = closeImage;
        this.confirmButton = confirmButton;
        this.moveToTrashCheckBox = moveToTrashCheckBox;
        this.tipsText = tipsText;
    }
}
