/*
 * Holds the three views of the compact add menu that callers use: the plus icon and the rows for
 * adding a folder and selecting media. The constructor passes the binding component, root and
 * field count upward and keeps each view.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Views of layout_floating_widgetv2 that the callers read, as final fields set once by the
 * constructor of AddMenuCompactBinding.
 */
public abstract class AbstractAddMenuCompactBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout addFolderRow;
    @NonNull
    public final ImageView plusIcon;
    @NonNull
    public final RelativeLayout selectMediaRow;

    /**
     * The two RelativeLayout arguments share a type, so their order must match the subclass's or
     * the rows swap silently.
     */
    protected AbstractAddMenuCompactBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RelativeLayout addFolderRow, ImageView plusIcon, RelativeLayout selectMediaRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addFolderRow = addFolderRow;
        this.plusIcon = plusIcon;
        this.selectMediaRow = selectMediaRow;
    }
}
