/*
 * Holds three views of the setting item screen as public final fields, set once by the constructor
 * from arguments the subclass takes out of its bindings array.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import com.torlevo.widget.SettingItemView;

public abstract class SettingItemBindingBase extends ViewDataBinding {

    /**
     * Receives slot 1 (clTopContent) from SettingItemBinding, which is a view inside the layout
     * rather than its outermost root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final SettingItemView settingItem;

    protected SettingItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView backButton, SettingItemView settingItem) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.settingItem = settingItem;
    }
}
