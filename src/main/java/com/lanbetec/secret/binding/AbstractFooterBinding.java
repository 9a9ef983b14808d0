/*
 * Abstract binding for a footer row that keeps its icon, container layout, title and divider as
 * final public fields, so holders can set them without findViewById; subclasses resolve the views
 * and pass them in.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AbstractFooterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;

    /**
     * Each view is stored once; because the fields are final, the same views serve this binding
     * for its whole life.
     */
    protected AbstractFooterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView iconImage, LinearLayout containerLayout, TextView titleText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.divider = divider;
    }
}
