/*
 * Holds typed references to six views of a confirmation layout: a root ConstraintLayout, a
 * FrameLayout, two images and two tip texts. A subclass locates each view and passes it to this
 * constructor, which initializes ViewDataBinding first and then stores the views in final fields
 * that stay fixed for the binding's life.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class FacebookSuccessBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout facebookLayout;

    @NonNull
    public final ImageView facebookImage;

    @NonNull
    public final ImageView successImage;

    @NonNull
    public final TextView facebookTipsText;

    @NonNull
    public final TextView successTipsText;

    protected FacebookSuccessBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , FrameLayout facebookLayout
            , ImageView facebookImage
            , ImageView successImage
            , TextView facebookTipsText
            , TextView successTipsText
    ) {
        // The base class must be set up before the fields; the subclass passes zero observed
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.facebookLayout = facebookLayout;
        this.facebookImage = facebookImage;
        this.successImage = successImage;
        this.facebookTipsText = facebookTipsText;
        this.successTipsText = successTipsText;
    }

}
