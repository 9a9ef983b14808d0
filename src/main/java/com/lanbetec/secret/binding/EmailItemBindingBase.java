package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Views of layout_widget_email_display that the callers read, as final fields set once by the
 * constructor of EmailItemBinding.
 */
public abstract class EmailItemBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView emailText;
    @NonNull
    public final View lineView;

    protected EmailItemBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView emailText, View lineView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailText = emailText;
        this.lineView = lineView;
    }
}
