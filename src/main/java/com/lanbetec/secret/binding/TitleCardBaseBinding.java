/*
 * Holds six views, a CardView, two ImageViews, two TextViews and a ConstraintLayout, as public
 * final fields. A subclass sets them once, after ViewDataBinding has received the binding
 * component, the root and the observed-field count.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class TitleCardBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView moreImage;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * rootLayout is whatever ConstraintLayout the subclass passes first, not necessarily the root
     * view. After it come cardView, coverImage, moreImage, countText and titleText, and same-type
     * pairs swapped there still compile.
     */
    protected TitleCardBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , CardView cardView
            , ImageView coverImage
            , ImageView moreImage
            , TextView countText
            , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.coverImage = coverImage;
        this.moreImage = moreImage;
        this.countText = countText;
        this.titleText = titleText;
    }
}
