/*
 * Abstract binding exposing a RelativeLayout and a SettingItemView row; the constructor hands the
 * component, root and observed-field count to ViewDataBinding and stores both views.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class RecyclerBinBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.torlevo.widget.SettingItemView recyclerBinItem;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * The RelativeLayout comes before the row, the reverse of the field declaration order.
     */
    protected RecyclerBinBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout rootLayout, com.torlevo.widget.SettingItemView recyclerBinItem) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerBinItem = recyclerBinItem;
    }
}
