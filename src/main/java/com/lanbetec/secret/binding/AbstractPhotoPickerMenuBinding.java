/*
 * Holds the three rows of the photo source bottom sheet (cancel, select from album, take photo)
 * that callers use. The constructor passes the binding component, root and field count to
 * ViewDataBinding and stores each row.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Views of widget_bottom_sheet that the callers read, as final fields set once by the constructor
 * of PhotoPickerMenuBinding.
 */
public abstract class AbstractPhotoPickerMenuBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlCancel;
    @NonNull
    public final RelativeLayout rlSelectFromAlbum;
    @NonNull
    public final RelativeLayout rlTakePhoto;

    /**
     * All three rows are RelativeLayouts, so a reordered argument list still compiles but sends
     * taps to the wrong row.
     */
    protected AbstractPhotoPickerMenuBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlCancel, RelativeLayout rlSelectFromAlbum, RelativeLayout rlTakePhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlCancel = rlCancel;
        this.rlSelectFromAlbum = rlSelectFromAlbum;
        this.rlTakePhoto = rlTakePhoto;
    }
}
