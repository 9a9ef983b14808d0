/*
 * Declares the binding type for a form layout with a Button, two CardViews and two EditTexts,
 * stored in public final fields. A subclass locates the views and calls the protected constructor
 * with the button first, then both cards, then both edits. Within each pair the content view comes
 * before the email view, and a swap would still compile because the pair shares a type.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public abstract class AbstractSubmitFormBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final CardView contentCard;
    @NonNull
    public final CardView emailCard;
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final EditText emailEdit;

    protected AbstractSubmitFormBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button submitButton, CardView contentCard, CardView emailCard
        , EditText contentEdit, EditText emailEdit
        ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.submitButton = submitButton;
                this.contentCard = contentCard;
                this.emailCard = emailCard;
                this.contentEdit = contentEdit;
                this.emailEdit = emailEdit;
    }

}
