/*
 * Holds eight views of one inflated layout as public final fields, so callers can reach them
 * without findViewById. A concrete subclass finds the views in the tree and passes them to the
 * constructor. The constructor first gives ViewDataBinding the binding component, the root and the
 * observed-field count, then stores each view once.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AlbumFrameBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CardView coverCard;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView moreImage;
    @NonNull
    public final FrameLayout coverFrame;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ConstraintLayout parentLayout;
    @NonNull
    public final ConstraintLayout moreLayout;

    /**
     * Parameter order differs from field order, so a subclass must pass the views in this order:
     * parentLayout, moreLayout, coverCard, coverFrame, coverImage, moreImage, nameText, countText.
     * Swapping the two TextViews or the two ImageViews still compiles and silently crosses the
     * fields.
     */
    protected AlbumFrameBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout parentLayout
            , ConstraintLayout moreLayout
            , CardView coverCard
            , FrameLayout coverFrame
            , ImageView coverImage
            , ImageView moreImage
            , TextView nameText
            , TextView countText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.parentLayout = parentLayout;
        this.moreLayout = moreLayout;
        this.coverCard = coverCard;
        this.coverFrame = coverFrame;
        this.coverImage = coverImage;
        this.moreImage = moreImage;
        this.nameText = nameText;
        this.countText = countText;
    }
}
