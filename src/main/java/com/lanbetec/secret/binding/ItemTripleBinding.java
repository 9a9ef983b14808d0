/*
 * Abstract binding for a layout with three SettingItemView rows; the constructor gives
 * ViewDataBinding the component, root and observed-field count, then stores each row in a public
 * final field.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ItemTripleBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.torlevo.widget.SettingItemView recyclerBinItem;
    @NonNull
    public final com.torlevo.widget.SettingItemView rememberItem;
    @NonNull
    public final com.torlevo.widget.SettingItemView shareToItem;

    /**
     * Callers must pass the rows in recycler bin, remember, share order to match the fields.
     */
    protected ItemTripleBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.torlevo.widget.SettingItemView recyclerBinItem, com.torlevo.widget.SettingItemView rememberItem, com.torlevo.widget.SettingItemView shareToItem) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerBinItem = recyclerBinItem;
        this.rememberItem = rememberItem;
        this.shareToItem = shareToItem;
    }
}
