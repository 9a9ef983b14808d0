/*
 * Abstract binding for a directory item that exposes its cover frame and image, its root
 * ConstraintLayout and two text views as final public fields, filled once by a concrete subclass
 * that has already located them under the root view.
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

public abstract class AbstractDirectoryItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout coverLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView countText;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its table of observed objects from it;
     * the views themselves are only stored.
     */
    protected AbstractDirectoryItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , FrameLayout coverLayout, ImageView coverImage, ConstraintLayout rootLayout, TextView nameText
            , TextView countText) {
        super(bindingComponent, root_, localFieldCount);
        this.coverLayout = coverLayout;
        this.coverImage = coverImage;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.countText = countText;
    }
}
