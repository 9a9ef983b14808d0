/*
 * Gives callers direct access to a gap view, an icon image and a title text of one inflated item;
 * the subclass ListItemBindingImpl resolves these views from the tree and hands them to the
 * protected constructor, which forwards the component, root and observed-field count to
 * ViewDataBinding.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of layout_widget_requestpermission_item that the callers read, as final fields set once by
 * the constructor of ListItemBindingImpl.
 */
public abstract class ListItemBinding extends ViewDataBinding {
    @NonNull
    public final View gapView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;

    /**
     * The views are stored exactly as passed, in the order gap, icon, title, which is the order in
     * which the subclass casts array slots 1 to 3.
     */
    protected ListItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, View gapView, ImageView iconView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gapView = gapView;
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
