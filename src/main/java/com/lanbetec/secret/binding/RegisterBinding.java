/*
 * Holds typed references to the nine views of a registration form: a button, the root
 * ConstraintLayout, a password input, a confirmation input and five texts. A subclass locates each
 * view and passes it in; this constructor first initializes ViewDataBinding and then assigns each
 * view to a final field. Since the fields never change, a binding always refers to the views it
 * was built with, and a different form needs a new binding.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public abstract class RegisterBinding extends ViewDataBinding {

    @NonNull
    public final Button loginButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final EditText passwordConfirmInput;

    @NonNull
    public final TextView confirmPasswordTipsText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView emailTipsText;

    @NonNull
    public final TextView inputPasswordTipsText;

    @NonNull
    public final TextView loginTipsText;

    protected RegisterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button loginButton
            , ConstraintLayout rootLayout
            , EditText passwordInput
            , EditText passwordConfirmInput
            , TextView confirmPasswordTipsText
            , TextView emailText
            , TextView emailTipsText
            , TextView inputPasswordTipsText
            , TextView loginTipsText
    ) {
        // The superclass must be set up before any field; localFieldCount fixes the size of its
        // observed-field table.
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.rootLayout = rootLayout;
        this.passwordInput = passwordInput;
        this.passwordConfirmInput = passwordConfirmInput;
        this.confirmPasswordTipsText = confirmPasswordTipsText;
        this.emailText = emailText;
        this.emailTipsText = emailTipsText;
        this.inputPasswordTipsText = inputPasswordTipsText;
        this.loginTipsText = loginTipsText;
    }

}
