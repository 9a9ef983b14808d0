package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.torlevo.activity.album.widget.MediaItemWidget;

/**
 * Views of item_album_video that the callers read, as final fields set once by the constructor of
 * MediaItemBindingImpl.
 */
public abstract class MediaItemBinding2 extends ViewDataBinding {
    @NonNull
    public final MediaItemWidget mediaItemWidget;

    protected MediaItemBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, MediaItemWidget mediaItemWidget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mediaItemWidget = mediaItemWidget;
    }
}
