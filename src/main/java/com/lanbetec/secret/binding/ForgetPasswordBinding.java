package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Views of widget_forget_password that the callers read, as final fields set once by the
 * constructor of ForgetPasswordBindingImpl.
 */
public abstract class ForgetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlForgetPassword;

    protected ForgetPasswordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlForgetPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlForgetPassword = rlForgetPassword;
    }
}
