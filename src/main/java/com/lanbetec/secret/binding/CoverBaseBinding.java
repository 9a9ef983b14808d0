/*
 * Holds a ConstraintLayout and two ImageViews as public final fields. A subclass sets them once,
 * after ViewDataBinding has received the binding component, the root and the observed-field count.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

public abstract class CoverBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView moreImage;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Subclasses pass rootLayout first, then coverImage, then moreImage. The two ImageViews share
     * a type, so swapping them still compiles.
     */
    protected CoverBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , ImageView coverImage
            , ImageView moreImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.moreImage = moreImage;
    }
}
