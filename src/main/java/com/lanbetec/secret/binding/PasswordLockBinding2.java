/*
 * Holds three views that callers use, fixed at construction by a subclass that casts them out of
 * its mapped bindings array.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.torlevo.widget.PasswordInputView;

/**
 * Views of activity_confirm_password that the callers read, as final fields set once by the
 * constructor of PasswordDialogBinding.
 */
public abstract class PasswordLockBinding2 extends ViewDataBinding {
    @NonNull
    public final PasswordInputView passwordInput;
    @NonNull
    public final TextView primaryButton;
    @NonNull
    public final TextView secondaryButton;

    /**
     * _localFieldCount is forwarded to ViewDataBinding, which sizes its observed-field tracking
     * with it; PasswordDialogBinding passes 0.
     */
    protected PasswordLockBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, PasswordInputView passwordInput, TextView primaryButton, TextView secondaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordInput = passwordInput;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
