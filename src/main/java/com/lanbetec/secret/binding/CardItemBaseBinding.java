/*
 * Keeps the five widget_recycler_item views as typed references: a RelativeLayout container, three
 * ImageViews and a plain View for the mask.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Views of widget_recycler_item that the callers read, as final fields set once by the constructor
 * of CardItemBinding2.
 */
public abstract class CardItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final View maskView;
    @NonNull
    public final ImageView selectedImage;
    @NonNull
    public final ImageView videoFlagImage;

    /**
     * Arguments are stored in the order received, so a caller that swaps two ImageView arguments
     * compiles but wires the wrong views, for example the cover image into selectedImage.
     */
    protected CardItemBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RelativeLayout containerLayout, ImageView coverImage, View maskView, ImageView selectedImage, ImageView videoFlagImage) {
        // _localFieldCount reaches ViewDataBinding unchanged; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.coverImage = coverImage;
        this.maskView = maskView;
        this.selectedImage = selectedImage;
        this.videoFlagImage = videoFlagImage;
    }
}
