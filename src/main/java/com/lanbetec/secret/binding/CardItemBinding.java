/*
 * Holds typed references to fourteen views of a card layout, so callers reach them through fields
 * instead of looking them up. A subclass finds each view in the inflated hierarchy and passes it
 * in, and this constructor stores it after handing the binding component, root and observed-field
 * count to ViewDataBinding. The fields are final, so a binding keeps the same views for its whole
 * life; showing another inflated card needs a new binding.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class CardItemBinding extends ViewDataBinding {

    /**
     * NonNull here is only an annotation: the constructor does not check its arguments, so a view
     * the subclass fails to find would be stored as null.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CardView cardRoot;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final LinearLayout thirdLayout;

    @NonNull
    public final LinearLayout fourthLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    protected CardItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , CardView cardRoot
            , ImageView firstImage
            , ImageView secondImage
            , ImageView thirdImage
            , LinearLayout firstLayout
            , LinearLayout secondLayout
            , LinearLayout thirdLayout
            , LinearLayout fourthLayout
            , TextView firstText
            , TextView secondText
            , TextView thirdText
            , TextView fourthText
            , TextView fifthText
    ) {
        // The superclass must be set up first; localFieldCount sizes its table of observed fields,
        // and a count of zero means nothing is watched.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.cardRoot = cardRoot;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

}
