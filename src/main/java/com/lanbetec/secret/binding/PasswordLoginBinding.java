/*
 * Holds typed references to the eight views of a password sign-in form: a button, the root
 * ConstraintLayout, a password input and five texts. A subclass finds the views and passes them to
 * this constructor, which first hands the binding component, root and observed-field count to
 * ViewDataBinding and then stores each view in a final field. Callers read the fields directly;
 * nothing here watches data or updates the views.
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

public abstract class PasswordLoginBinding extends ViewDataBinding {

    @NonNull
    public final Button loginButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView emailTipsText;

    @NonNull
    public final TextView forgetPasswordText;

    @NonNull
    public final TextView inputPasswordTipsText;

    @NonNull
    public final TextView loginTipsText;

    protected PasswordLoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button loginButton
            , ConstraintLayout rootLayout
            , EditText passwordInput
            , TextView emailText
            , TextView emailTipsText
            , TextView forgetPasswordText
            , TextView inputPasswordTipsText
            , TextView loginTipsText
    ) {
        // Must run before the assignments; localFieldCount sizes the base class's observed-field
        // table, and the subclass passes zero.
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.rootLayout = rootLayout;
        this.passwordInput = passwordInput;
        this.emailText = emailText;
        this.emailTipsText = emailTipsText;
        this.forgetPasswordText = forgetPasswordText;
        this.inputPasswordTipsText = inputPasswordTipsText;
        this.loginTipsText = loginTipsText;
    }

}
