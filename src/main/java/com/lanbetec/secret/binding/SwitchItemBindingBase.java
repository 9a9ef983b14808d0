/*
 * Declares five view fields for one layout, two images, a ConstraintLayout and two
 * SettingItemViews, and assigns each once in the constructor from arguments supplied by a
 * subclass.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import com.torlevo.widget.SettingItemView;

public abstract class SwitchItemBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final SettingItemView firstItem;
    @NonNull
    public final SettingItemView secondItem;

    /**
     * firstItem and secondItem share a type, so a caller that swaps them still compiles, but each
     * field then refers to the other view.
     */
    protected SwitchItemBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView iconView, ImageView backButton, ConstraintLayout containerLayout, SettingItemView firstItem, SettingItemView secondItem) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.backButton = backButton;
        this.containerLayout = containerLayout;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
    }
}
