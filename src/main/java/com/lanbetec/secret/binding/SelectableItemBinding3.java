/*
 * Abstract binding with the same four public views as SelectableCardBinding: a parent
 * ConstraintLayout, a select flag ConstraintLayout, a cover image and a select flag image. A
 * subclass looks them up in the inflated tree and passes them to the constructor, which stores
 * each in a final field.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

public abstract class SelectableItemBinding3 extends ViewDataBinding {

    // ==================================== Constructors =====================================================================
    protected SelectableItemBinding3(android.databinding.DataBindingComponent bindingComponent, View root,
                                     int localFieldCount,ConstraintLayout parentLayout,ConstraintLayout selectFlagLayout, ImageView coverImage,ImageView selectFlagImage ) {
        super(bindingComponent, root, localFieldCount);
        this.parentLayout = parentLayout;
        this.selectFlagLayout = selectFlagLayout;
        this.coverImage = coverImage;
        this.selectFlagImage = selectFlagImage;
    }

    @NonNull
    public final ConstraintLayout parentLayout;
    @NonNull
    public final ConstraintLayout selectFlagLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView selectFlagImage;
}
