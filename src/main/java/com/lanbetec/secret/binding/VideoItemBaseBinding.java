/*
 * Exposes five views of a media item, four images and a plain View, as public final fields that a
 * subclass constructor fills once.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

/**
 * Views of widget_media_item that the callers read, as final fields set once by the constructor of
 * VideoItemBinding2.
 */
public abstract class VideoItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView detailImage;
    @NonNull
    public final View maskView;
    @NonNull
    public final ImageView selectedImage;
    @NonNull
    public final ImageView videoFlagImage;

    protected VideoItemBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView coverImage, ImageView detailImage, View maskView, ImageView selectedImage, ImageView videoFlagImage) {
        // _localFieldCount tells the library how many observable objects the binding may watch.
        // Each view is stored as passed, so one missing from the layout is held as null despite
        // @NonNull, and maskView may be any View type.
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.detailImage = detailImage;
        this.maskView = maskView;
        this.selectedImage = selectedImage;
        this.videoFlagImage = videoFlagImage;
    }
}
