/*
 * Abstract binding that gives callers direct access to one card view of an inflated layout; a
 * subclass finds the card in the view tree and passes it to the constructor, which keeps it in a
 * final field.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;

public abstract class CardContentBinding extends ViewDataBinding {

    // ==================================== Constructors =====================================================================
    protected CardContentBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                                 int localFieldCount,CardView coverCard) {
        super(bindingComponent, root, localFieldCount);
        this.coverCard = coverCard;
    }

    @NonNull
    public final CardView coverCard;
}
