/*
 * Abstract binding exposing a RelativeLayout and a single SettingItemView row, both stored in
 * public final fields after ViewDataBinding receives the component, root and observed-field count.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ShareToTimaBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final com.torlevo.widget.SettingItemView shareToTimaItem;

    /**
     * The RelativeLayout is passed before the row; the subclass relies on this order.
     */
    protected ShareToTimaBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout rootLayout, com.torlevo.widget.SettingItemView shareToTimaItem) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.shareToTimaItem = shareToTimaItem;
    }
}
