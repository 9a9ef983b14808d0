/*
 * Holds seven views of one inflated layout as public final fields. A subclass constructor sets
 * them once, after ViewDataBinding has received the binding component, the root and the
 * observed-field count.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AlbumItemBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout moreLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView moreImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final View maskView;
    @NonNull
    public final ConstraintLayout parentLayout;

    /**
     * A subclass must pass the views in this parameter order, not field order: parentLayout,
     * moreLayout, coverImage, moreImage, nameText, countText, maskView. The two ImageViews share a
     * type, and so do the two TextViews, so a swap compiles and crosses the fields.
     */
    protected AlbumItemBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout parentLayout
            , ConstraintLayout moreLayout
            , ImageView coverImage
            , ImageView moreImage
            , TextView nameText
            , TextView countText
            , View maskView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.parentLayout = parentLayout;
        this.moreLayout = moreLayout;
        this.coverImage = coverImage;
        this.moreImage = moreImage;
        this.nameText = nameText;
        this.countText = countText;
        this.maskView = maskView;
    }
}
