package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.torlevo.activity.album.widget.AlbumDirectoryWidget;

/**
 * Views of item_album_directory that the callers read, as final fields set once by the constructor
 * of AlbumDirectoryBindingImpl.
 */
public abstract class AlbumDirectoryBinding extends ViewDataBinding {
    @NonNull
    public final AlbumDirectoryWidget albumDirectoryWidget;

    protected AlbumDirectoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AlbumDirectoryWidget albumDirectoryWidget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumDirectoryWidget = albumDirectoryWidget;
    }
}
