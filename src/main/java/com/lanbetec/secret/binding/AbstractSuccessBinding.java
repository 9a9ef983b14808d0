/*
 * Holds the single success image of a success screen as a final public field, set once by the
 * constructor that a subclass calls after locating the view.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class AbstractSuccessBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView successImage;

    protected AbstractSuccessBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView successImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.successImage = successImage;
    }
}
