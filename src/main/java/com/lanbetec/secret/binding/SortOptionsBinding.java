/*
 * Declares the views of layout_widget_more that a caller reacts to: a gallery type icon with its
 * layout, plus the recycle bin and sort layouts. They are public final fields, set once when a
 * subclass passes the views already cast.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Views of layout_widget_more that the callers read, as final fields set once by the constructor
 * of SortOptionsBindingImpl.
 */
public abstract class SortOptionsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView galleryTypeIcon;
    @NonNull
    public final RelativeLayout galleryTypeLayout;
    @NonNull
    public final RelativeLayout recycleBinLayout;
    @NonNull
    public final RelativeLayout sortLayout;

    /**
     * SortOptionsBindingImpl fills the four view parameters from bindings[1] to bindings[4], in
     * this order.
     */
    protected SortOptionsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView galleryTypeIcon, RelativeLayout galleryTypeLayout, RelativeLayout recycleBinLayout, RelativeLayout sortLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.galleryTypeIcon = galleryTypeIcon;
        this.galleryTypeLayout = galleryTypeLayout;
        this.recycleBinLayout = recycleBinLayout;
        this.sortLayout = sortLayout;
    }
}
