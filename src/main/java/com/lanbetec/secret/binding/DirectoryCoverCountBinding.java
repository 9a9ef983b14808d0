/*
 * Abstract binding for a directory cover row that also shows a count. It exposes nine views as
 * final public fields, the eight of DirectoryCoverBinding plus a count text. A subclass finds them
 * in the inflated tree and passes them to the constructor once; the class holds no other state.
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

public abstract class DirectoryCoverCountBinding extends ViewDataBinding {

    // ==================================== Constructors =====================================================================
    protected DirectoryCoverCountBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                                         int localFieldCount,ConstraintLayout contentLayout,CardView coverCard, ImageView coverImage, ImageView menuIcon,
                                         LinearLayout itemLayout, TextView nameText,TextView countText,View lineView, View topSpaceView) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.coverCard = coverCard;
        this.coverImage = coverImage;
        this.menuIcon = menuIcon;
        // In DirectoryCoverCountBindingImpl this field receives the layout's root, slot 0 of its
        // mapped array, not a child view.
        this.itemLayout = itemLayout;
        this.nameText = nameText;
        // countText is the one field this class adds over DirectoryCoverBinding.
        this.countText = countText;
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
    public final TextView countText;
    @NonNull
    public final View lineView;
    @NonNull
    public final View topSpaceView;
}
