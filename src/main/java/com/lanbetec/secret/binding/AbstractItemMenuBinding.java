/*
 * Holds the four rows of the file item menu (cover, detail, open-with, rename) that callers use.
 * The constructor passes the binding component, root and field count to ViewDataBinding and stores
 * each row as given.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Views of layout_file_menu that the callers read, as final fields set once by the constructor of
 * ItemMenuBinding.
 */
public abstract class AbstractItemMenuBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout coverRow;
    @NonNull
    public final RelativeLayout detailRow;
    @NonNull
    public final RelativeLayout openWithRow;
    @NonNull
    public final RelativeLayout renameRow;

    /**
     * All four rows are RelativeLayouts, so only argument order tells them apart; a reordered call
     * in the subclass still compiles.
     */
    protected AbstractItemMenuBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RelativeLayout coverRow, RelativeLayout detailRow, RelativeLayout openWithRow, RelativeLayout renameRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverRow = coverRow;
        this.detailRow = detailRow;
        this.openWithRow = openWithRow;
        this.renameRow = renameRow;
    }
}
