package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of widget_more that the callers read, as final fields set once by the constructor of
 * AlbumCoverBinding.
 */
public abstract class AlbumCoverBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView coverImage;

    protected AlbumCoverBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView countText, ImageView coverImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.coverImage = coverImage;
    }
}
