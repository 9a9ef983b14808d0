/*
 * Declares the three views of layout_custom_tab that callers read: an icon, a red-tip image and a
 * red-tip text. Only a subclass can build it, passing views already found in the layout.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of layout_custom_tab that the callers read, as final fields set once by the constructor of
 * RedTipItemBindingImpl.
 */
public abstract class RedTipItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgViewIcon;
    @NonNull
    public final ImageView imgViewRedTip;
    @NonNull
    public final TextView txtViewRedTips;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its observed-field tracking by it;
     * RedTipItemBindingImpl passes 0.
     */
    protected RedTipItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView imgViewIcon, ImageView imgViewRedTip, TextView txtViewRedTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgViewIcon = imgViewIcon;
        this.imgViewRedTip = imgViewRedTip;
        this.txtViewRedTips = txtViewRedTips;
    }
}
