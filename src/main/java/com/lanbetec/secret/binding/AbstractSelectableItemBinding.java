/*
 * Abstract binding for a selectable list item: it keeps the card, check box, selection frame,
 * cover image, root layout and three text views for title, size and delete tips as final public
 * fields. A concrete subclass resolves these views under the root and passes them to the
 * constructor, which stores each one once.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AbstractSelectableItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final FrameLayout selectContainer;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView deleteTipsText;

    /**
     * root_ is the view handed to ViewDataBinding, while rootLayout is a separate field; the two
     * need not be the same view.
     */
    protected AbstractSelectableItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , CardView cardContainer, CheckBox checkBox, FrameLayout selectContainer, ImageView coverImage
            , RelativeLayout rootLayout, TextView titleText, TextView sizeText, TextView deleteTipsText) {
        super(bindingComponent, root_, localFieldCount);
        this.cardContainer = cardContainer;
        this.checkBox = checkBox;
        this.selectContainer = selectContainer;
        this.coverImage = coverImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.sizeText = sizeText;
        this.deleteTipsText = deleteTipsText;
    }
}
