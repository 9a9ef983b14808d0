/*
 * Abstract binding for a selectable card that exposes four views as final public fields: a parent
 * ConstraintLayout, a cover image, and a select flag layout with its flag image. A subclass finds
 * them in the inflated tree and passes them to the constructor once; the class holds no other
 * state.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

public abstract class SelectableCardBinding extends ViewDataBinding {

    // ==================================== Constructors =====================================================================
    protected SelectableCardBinding(android.databinding.DataBindingComponent bindingComponent, View root,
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
