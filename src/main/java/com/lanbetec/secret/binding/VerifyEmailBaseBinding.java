/*
 * Exposes the views of an email verification card as non-null public fields: send and verify
 * buttons, a code input field, a close image, and email and title texts. A subclass locates the
 * views and hands them to the constructor in a fixed order.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class VerifyEmailBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSend;
    @NonNull
    public final Button btnVerify;
    /**
     * edtVerifyCode is an EditText, and the subclass maps it to slot 5, between btnSend in slot 4
     * and btnVerify in slot 6.
     */
    @NonNull
    public final EditText edtVerifyCode;
    @NonNull
    public final ImageView imgViewClose;
    @NonNull
    public final TextView txtViewEmail;
    @NonNull
    public final TextView txtViewTitle;

    /**
     * Each argument is kept exactly as passed. The two Buttons and the two TextViews share a type,
     * so swapping either pair would compile but attach the wrong views.
     */
    protected VerifyEmailBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
                                    , Button btnSend
                                    , Button btnVerify
                                    , EditText edtVerifyCode
                                    , ImageView imgViewClose
                                    , TextView txtViewEmail
                                    , TextView txtViewTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnSend = btnSend;
        this.btnVerify = btnVerify;
        this.edtVerifyCode = edtVerifyCode;
        this.imgViewClose = imgViewClose;
        this.txtViewEmail = txtViewEmail;
        this.txtViewTitle = txtViewTitle;
    }
}
