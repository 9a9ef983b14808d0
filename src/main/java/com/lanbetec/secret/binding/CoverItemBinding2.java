/*
 * Holds two image views and two text views as public final fields, which CoverItemBindingImpl2
 * fills once from slots 1 to 4 of its bindings array, in constructor order.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of layout_widget_me3_vipfunction that the callers read, as final fields set once by the
 * constructor of CoverItemBindingImpl2.
 */
public abstract class CoverItemBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ImageView redAlertImage;
    @NonNull
    public final TextView titleText;

    /**
     * coverImage and redAlertImage are both ImageView, and descriptionText and titleText are both
     * TextView, so a swap within either pair compiles yet fills the wrong field.
     */
    protected CoverItemBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView coverImage, TextView descriptionText, ImageView redAlertImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.descriptionText = descriptionText;
        this.redAlertImage = redAlertImage;
        this.titleText = titleText;
    }
}
