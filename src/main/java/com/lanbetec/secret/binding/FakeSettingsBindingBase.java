/*
 * Holds five views of one layout, a top ConstraintLayout, a back image and three SettingItemViews,
 * as public final fields set once in the constructor. The subclass must pass them in this
 * parameter order, since the three SettingItemView parameters share a type and are matched only by
 * position.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import com.torlevo.widget.SettingItemView;

public abstract class FakeSettingsBindingBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout topContent;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final SettingItemView fakeSwitchItem;
    @NonNull
    public final SettingItemView resetFakeItem;
    @NonNull
    public final SettingItemView changePasswordItem;

    protected FakeSettingsBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout topContent, ImageView backButton, SettingItemView fakeSwitchItem, SettingItemView resetFakeItem, SettingItemView changePasswordItem) {
        super(bindingComponent, root, localFieldCount);
        this.topContent = topContent;
        this.backButton = backButton;
        this.fakeSwitchItem = fakeSwitchItem;
        this.resetFakeItem = resetFakeItem;
        this.changePasswordItem = changePasswordItem;
    }
}
