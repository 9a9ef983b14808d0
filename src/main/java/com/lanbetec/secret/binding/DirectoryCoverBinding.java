/*
 * Abstract binding for a directory cover row that exposes eight views as final public fields: a
 * content ConstraintLayout, a cover card and image, a menu icon, an item LinearLayout, a name
 * text, a line view and a top space view. A subclass finds them in the inflated tree and hands
 * them to the constructor once.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class DirectoryCoverBinding extends ViewDataBinding {

    // ==================================== Constructors =====================================================================
    protected DirectoryCoverBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                                    int localFieldCount,ConstraintLayout contentLayout,CardView coverCard, ImageView coverImage, ImageView menuIcon, LinearLayout itemLayout, TextView nameText,View lineView,View topSpaceView) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.coverCard = coverCard;
        this.coverImage = coverImage;
        this.menuIcon = menuIcon;
        // In DirectoryCoverBindingImpl this field receives the layout's root view, slot 0 of the
        // mapped array, rather than a child.
        this.itemLayout = itemLayout;
        this.nameText = nameText;
        this.lineView = lineView;
        this.topSpaceView = topSpaceView;
    }

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final CardView coverCard;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final View lineView;
    @NonNull
    public final View topSpaceView;
}
