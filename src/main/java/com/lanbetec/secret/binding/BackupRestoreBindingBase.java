/*
 * Stores seven view references for one layout, a back image, a top RelativeLayout, a title text
 * and four SettingItemViews, as public final fields that the constructor assigns once from the
 * values the subclass resolved.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlevo.widget.SettingItemView;

public abstract class BackupRestoreBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RelativeLayout topContainer;
    @NonNull
    public final SettingItemView backUpItem;
    @NonNull
    public final SettingItemView deleteItem;
    @NonNull
    public final SettingItemView hostroyItem;
    @NonNull
    public final SettingItemView restoreItem;
    @NonNull
    public final TextView titleText;

    /**
     * Assigns each argument to the field of the same name; the subclass passes 0 as
     * localFieldCount, so the library tracks no observed fields.
     */
    protected BackupRestoreBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView backButton, RelativeLayout topContainer, SettingItemView backUpItem, SettingItemView deleteItem, SettingItemView hostroyItem, SettingItemView restoreItem, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.topContainer = topContainer;
        this.backUpItem = backUpItem;
        this.deleteItem = deleteItem;
        this.hostroyItem = hostroyItem;
        this.restoreItem = restoreItem;
        this.titleText = titleText;
    }
}
