/*
 * Exposes three image views and their RelativeLayout container as final fields. The constructor
 * stores them once, after ViewDataBinding has taken the component, root and observed-field count.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public abstract class ItemThumbnailBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final RelativeLayout container;

    /**
     * The three ImageView parameters share one type, so their order alone decides which view
     * becomes firstImage, secondImage or thirdImage.
     */
    protected ItemThumbnailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   ImageView firstImage, ImageView secondImage, ImageView thirdImage, RelativeLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.container = container;
    }
}
