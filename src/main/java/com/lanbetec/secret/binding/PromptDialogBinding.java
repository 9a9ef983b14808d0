package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

/**
 * Views of widget_email_warning that the callers read, as final fields set once by the constructor
 * of PromptDialogBindingImpl.
 */
public abstract class PromptDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button btnContinue;
    @NonNull
    public final ImageView imgViewClose;

    protected PromptDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button btnContinue, ImageView imgViewClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.imgViewClose = imgViewClose;
    }
}
