/*
 * Abstract binding for a title row that holds its icon and title views as final public fields,
 * passed in once by a subclass after it has located them.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractTitleItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;

    /**
     * Only the two views are stored here; the root itself is kept by ViewDataBinding.
     */
    protected AbstractTitleItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView iconImage, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
}
