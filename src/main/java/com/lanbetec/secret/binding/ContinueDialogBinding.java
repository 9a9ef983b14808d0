package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

/**
 * Views of widget_crash_warning that the callers read, as final fields set once by the constructor
 * of ContinueDialogBindingImpl.
 */
public abstract class ContinueDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button btnContinue;
    @NonNull
    public final ImageView imgViewClose;

    protected ContinueDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button btnContinue, ImageView imgViewClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.imgViewClose = imgViewClose;
    }
}
