/*
 * Declares the views of item_grid_photo that a caller works with: a cover image inside its parent
 * layout, and a selection flag image inside its own layout. A subclass supplies them once, already
 * cast, at construction, and they never change afterwards.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Views of item_grid_photo that the callers read, as final fields set once by the constructor of
 * SelectableItemBindingImpl.
 */
public abstract class SelectableItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final RelativeLayout parentLayout;
    @NonNull
    public final ImageView selectFlagImage;
    @NonNull
    public final RelativeLayout selectFlagLayout;

    /**
     * SelectableItemBindingImpl passes bindings[1] to bindings[4] in this parameter order.
     */
    protected SelectableItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView coverImage, RelativeLayout parentLayout, ImageView selectFlagImage, RelativeLayout selectFlagLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.parentLayout = parentLayout;
        this.selectFlagImage = selectFlagImage;
        this.selectFlagLayout = selectFlagLayout;
    }
}
