/*
 * Holds five ImageViews and one View as public final fields. A subclass sets them once, after
 * ViewDataBinding has received the binding component, the root and the observed-field count.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

public abstract class GridBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView selectedImage;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView magnifyImage;
    @NonNull
    public final ImageView selectFlagImage;
    @NonNull
    public final ImageView videoFlagImage;
    @NonNull
    public final View maskView;

    /**
     * The five ImageView parameters share a type, so their order is the only guard: selectedImage,
     * coverImage, magnifyImage, selectFlagImage, videoFlagImage, then maskView. A subclass that
     * passes them out of order compiles and crosses the fields.
     */
    protected GridBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView selectedImage
            , ImageView coverImage
            , ImageView magnifyImage
            , ImageView selectFlagImage
            , ImageView videoFlagImage
            , View maskView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectedImage = selectedImage;
        this.coverImage = coverImage;
        this.magnifyImage = magnifyImage;
        this.selectFlagImage = selectFlagImage;
        this.videoFlagImage = videoFlagImage;
        this.maskView = maskView;
    }
}
