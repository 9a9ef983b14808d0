/*
 * Holds eleven public final view references for a form: a submit Button, a ConstraintLayout root,
 * an EditText, a Facebook LoginButton, two FrameLayouts, two ImageViews, two TextViews and a plain
 * View. The constructor passes the component, root and local field count to ViewDataBinding first,
 * then assigns every field once from its parameters. The argument order a subclass uses therefore
 * decides which view lands in which field. Because each field is final, nothing can reassign these
 * references afterwards.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.login.widget.LoginButton;

public abstract class LoginFormBindingBase extends ViewDataBinding {

@NonNull
public final Button submitButton;
@NonNull
public final ConstraintLayout rootLayout;
@NonNull
public final EditText inputText;
@NonNull
public final LoginButton facebookButton;
@NonNull
public final FrameLayout frameOne;
@NonNull
public final FrameLayout frameTwo;
@NonNull
public final ImageView imageOne;
@NonNull
public final ImageView imageTwo;
@NonNull
public final TextView titleText;
@NonNull
public final TextView subtitleText;
/**
 * Typed as View, so a view of any type may be passed here.
 */
@NonNull
public final View dividerView;


    protected LoginFormBindingBase(android.databinding.DataBindingComponent component,
                                   View root, int localFieldCount,
                                   Button submitButton, ConstraintLayout rootLayout,
                                   EditText inputText, LoginButton facebookButton,
                                   FrameLayout frameOne, FrameLayout frameTwo,
                                   ImageView imageOne, ImageView imageTwo,
                                   TextView titleText, TextView subtitleText,
                                   View dividerView) {
        super(component, root, localFieldCount);

        this.submitButton = submitButton;
        this.rootLayout = rootLayout;
        this.inputText = inputText;
        this.facebookButton = facebookButton;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }
}
