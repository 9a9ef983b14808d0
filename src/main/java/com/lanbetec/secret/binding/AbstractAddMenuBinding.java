/*
 * Holds the five views of the floating add menu that callers use: the plus icon and the rows for
 * adding a folder, recording video, selecting media and taking a photo. The constructor hands the
 * binding component, root and local field count to ViewDataBinding and keeps each view as given.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Views of layout_floating_widget that the callers read, as final fields set once by the
 * constructor of AddMenuBinding.
 */
public abstract class AbstractAddMenuBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout addFolderRow;
    @NonNull
    public final ImageView plusIcon;
    @NonNull
    public final RelativeLayout recordVideoRow;
    @NonNull
    public final RelativeLayout selectMediaRow;
    @NonNull
    public final RelativeLayout takePhotoRow;

    /**
     * Views are matched by position; the four RelativeLayout arguments share a type, so swapping
     * two compiles but binds the wrong rows.
     */
    protected AbstractAddMenuBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RelativeLayout addFolderRow, ImageView plusIcon, RelativeLayout recordVideoRow, RelativeLayout selectMediaRow, RelativeLayout takePhotoRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addFolderRow = addFolderRow;
        this.plusIcon = plusIcon;
        this.recordVideoRow = recordVideoRow;
        this.selectMediaRow = selectMediaRow;
        this.takePhotoRow = takePhotoRow;
    }
}
