/*
 * Keeps seven views of a toolbar layout as public final fields: a back ImageButton, a
 * RelativeLayout, the toolbar, a title, a question text and two image views. The constructor
 * assigns each once from values resolved by the subclass.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class SecurityQuestionBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageView moreButton;
    @NonNull
    public final ImageView editModeIcon;
    @NonNull
    public final RelativeLayout backContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView questionText;

    /**
     * Both ImageView parameters, moreButton and editModeIcon, share a type, so only their position
     * in the call keeps them apart; the subclass passes slots 7 and 5.
     */
    protected SecurityQuestionBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, ImageButton backButton, ImageView moreButton, ImageView editModeIcon, RelativeLayout backContainer, Toolbar toolbar, TextView titleText, TextView questionText) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.moreButton = moreButton;
        this.editModeIcon = editModeIcon;
        this.backContainer = backContainer;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.questionText = questionText;
    }
}
