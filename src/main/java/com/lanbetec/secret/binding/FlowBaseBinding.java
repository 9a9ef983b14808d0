/*
 * Holds a FrameLayout, an ImageView, two TextViews and a ConstraintLayout as public final fields.
 * A subclass sets them once, after ViewDataBinding has received the binding component, the root
 * and the observed-field count.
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

public abstract class FlowBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout coverFrame;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * countText comes before nameText in the parameters, while the assignments go by name. A
     * subclass must therefore pass the count view fourth and the name view fifth; both are
     * TextViews, so a swap still compiles.
     */
    protected FlowBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , FrameLayout coverFrame
            , ImageView coverImage
            , ConstraintLayout rootLayout
            , TextView countText
            , TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverFrame = coverFrame;
        this.coverImage = coverImage;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.countText = countText;
    }
}
