package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Views of widget_password_input that the callers read, as final fields set once by the
 * constructor of PasswordInputBinding.
 */
public abstract class PasswordInputBaseBinding extends ViewDataBinding {
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final TextView tipsText;

    protected PasswordInputBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText passwordInput, TextView tipsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordInput = passwordInput;
        this.tipsText = tipsText;
    }
}
