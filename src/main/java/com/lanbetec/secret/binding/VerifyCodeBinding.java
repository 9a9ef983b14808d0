/*
 * Holds typed references to the eight views of a code-verification form: two buttons, the root
 * ConstraintLayout, a code input and four texts. A subclass finds each view and passes it to this
 * constructor, which first initializes ViewDataBinding and then stores the views in final fields.
 * The fields never change after construction, so a binding always refers to the views it was built
 * with.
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

public abstract class VerifyCodeBinding extends ViewDataBinding {

    @NonNull
    public final Button sendCodeButton;

    @NonNull
    public final Button verifyButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView codeSentText;

    @NonNull
    public final TextView verifyCodeTipsText;

    @NonNull
    public final TextView verifyEmailText;

    protected VerifyCodeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button sendCodeButton
            , Button verifyButton
            , ConstraintLayout rootLayout
            , EditText codeInput
            , TextView emailText
            , TextView codeSentText
            , TextView verifyCodeTipsText
            , TextView verifyEmailText
    ) {
        // The superclass must be set up first; localFieldCount sizes its observed-field table, and
        // zero means no fields are watched.
        super(bindingComponent, root, localFieldCount);
        this.sendCodeButton = sendCodeButton;
        this.verifyButton = verifyButton;
        this.rootLayout = rootLayout;
        this.codeInput = codeInput;
        this.emailText = emailText;
        this.codeSentText = codeSentText;
        this.verifyCodeTipsText = verifyCodeTipsText;
        this.verifyEmailText = verifyEmailText;
    }

}
