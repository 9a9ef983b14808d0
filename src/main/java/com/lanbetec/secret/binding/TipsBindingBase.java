/*
 * Holds five public final view references for TipsBinding: two Buttons, two ImageViews and a
 * TextView. The constructor gives the component, root and local field count to ViewDataBinding,
 * then assigns each field from its matching parameter. TipsBinding fills cancelButton from the
 * view with id txtViewCancel, so that view must be a Button for the cast there to succeed.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class TipsBindingBase extends ViewDataBinding {

@NonNull
public final Button checkoutButton;
@NonNull
public final ImageView intruderView;
@NonNull
public final ImageView tipsView;
@NonNull
public final Button cancelButton;
@NonNull
public final TextView countTipsView;


    protected TipsBindingBase(android.databinding.DataBindingComponent component,
                              View root, int localFieldCount,
                              Button checkoutButton, ImageView intruderView,
                              ImageView tipsView, Button cancelButton,
                              TextView countTipsView) {
        super(component, root, localFieldCount);

        this.checkoutButton = checkoutButton;
        this.intruderView = intruderView;
        this.tipsView = tipsView;
        this.cancelButton = cancelButton;
        this.countTipsView = countTipsView;
    }
}
