/*
 * Holds a CardView, two ImageViews and two TextViews as public final fields. A subclass
 * constructor sets them once, after ViewDataBinding has received the binding component, the root
 * and the observed-field count.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class CoverTitleBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView selectImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView countText;

    /**
     * Subclasses pass the views in this order: cardView, coverImage, selectImage, titleText,
     * countText. Same-type pairs can be swapped without a compile error, which crosses the fields.
     */
    protected CoverTitleBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , CardView cardView
            , ImageView coverImage
            , ImageView selectImage
            , TextView titleText
            , TextView countText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.coverImage = coverImage;
        this.selectImage = selectImage;
        this.titleText = titleText;
        this.countText = countText;
    }
}
