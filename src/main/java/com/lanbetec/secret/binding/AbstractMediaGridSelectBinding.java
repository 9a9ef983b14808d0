/*
 * Abstract binding for a selectable media grid cell with the same six fields as the plain grid
 * item: card, content image, selection mark, preview image, play icon and selector layout, all set
 * once by a subclass's constructor call.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public abstract class AbstractMediaGridSelectBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final ImageView contentImage;
    @NonNull
    public final ImageView selectedImage;
    @NonNull
    public final ImageView picPreviewImage;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final RelativeLayout fileSelectorLayout;

    /**
     * The views arrive already resolved and nothing here checks them; since four share the
     * ImageView type, the caller's argument order fixes each field.
     */
    protected AbstractMediaGridSelectBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , CardView cardContainer, ImageView contentImage, ImageView selectedImage, ImageView picPreviewImage
            , ImageView playIcon, RelativeLayout fileSelectorLayout) {
        super(bindingComponent, root, localFieldCount);
        this.cardContainer = cardContainer;
        this.contentImage = contentImage;
        this.selectedImage = selectedImage;
        this.picPreviewImage = picPreviewImage;
        this.playIcon = playIcon;
        this.fileSelectorLayout = fileSelectorLayout;
    }
}
