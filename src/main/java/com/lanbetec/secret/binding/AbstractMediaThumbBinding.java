/*
 * Abstract binding exposing three ImageViews of a media thumbnail as final fields, set once by a
 * subclass that has located them under the root view.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

public abstract class AbstractMediaThumbBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;

    /**
     * The three images are told apart only by argument position.
     */
    protected AbstractMediaThumbBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView firstImage, ImageView secondImage, ImageView thirdImage) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }
}
