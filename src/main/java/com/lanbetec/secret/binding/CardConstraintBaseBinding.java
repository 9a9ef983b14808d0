/*
 * Holds two views, a CardView and a ConstraintLayout, as public final fields. A subclass
 * constructor sets them once, after ViewDataBinding has received the binding component, the root
 * and the observed-field count.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;

public abstract class CardConstraintBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * cardView comes before contentLayout, so subclasses must pass them in that order.
     */
    protected CardConstraintBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , CardView cardView
            , ConstraintLayout contentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.contentLayout = contentLayout;
    }
}
