package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of widget_tips_login that the callers read, as final fields set once by the constructor of
 * EmailDialogBinding.
 */
public abstract class EmailDialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView sendButton;

    protected EmailDialogBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView closeIcon, TextView sendButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.sendButton = sendButton;
    }
}
