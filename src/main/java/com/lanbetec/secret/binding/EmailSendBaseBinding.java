/*
 * Exposes the four views of an email-sending card as non-null public fields: a send button, a
 * close image and two text views. A subclass locates the views and hands them to the constructor.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class EmailSendBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSend;
    @NonNull
    public final ImageView imgViewClose;
    @NonNull
    public final TextView txtViewEmail;
    @NonNull
    public final TextView txtViewTitle;

    /**
     * The four views are stored as given, and the base class receives only the component, the root
     * and localFieldCount. The two TextView parameters share a type, so swapping them would still
     * compile and fill the wrong fields.
     */
    protected EmailSendBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
                                  , Button btnSend
                                  , ImageView imgViewClose
                                  , TextView txtViewEmail
                                  , TextView txtViewTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnSend = btnSend;
        this.imgViewClose = imgViewClose;
        this.txtViewEmail = txtViewEmail;
        this.txtViewTitle = txtViewTitle;
    }
}
