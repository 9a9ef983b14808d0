/*
 * Abstract binding for a cover item row that exposes five views as final public fields: a card, a
 * profile image, a name text, a count text and a cover view. A subclass looks them up in the
 * inflated tree and passes them to the constructor once, so callers read them without any further
 * view lookup.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class CoverItemBinding extends ViewDataBinding {

    // ==================================== Constructors =====================================================================
    protected CoverItemBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                               int localFieldCount,CardView coverCard, ImageView profileImage,TextView nameText,TextView countText, View coverView) {
        super(bindingComponent, root, localFieldCount);
        this.coverCard = coverCard;
        this.profileImage = profileImage;
        this.nameText = nameText;
        this.countText = countText;
        this.coverView = coverView;
    }

    @NonNull
    public final CardView coverCard;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final View coverView;
}
