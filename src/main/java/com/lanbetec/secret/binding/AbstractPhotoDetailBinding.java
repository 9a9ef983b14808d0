/*
 * Holds the six views of a photo detail screen, namely back and detail images, delete and restore
 * containers, a toolbar and a custom pager, as final public fields set once in the constructor.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class AbstractPhotoDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.ImageView detailImage;
    @NonNull
    public final android.widget.LinearLayout deleteContainer;
    @NonNull
    public final android.widget.LinearLayout restoreContainer;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final com.torlevo.ui.index.widget.CustomViewPager viewPager;

    /**
     * The first three arguments go to the base class; PhotoDetailBinding passes the pager from
     * bindings[1] last, because parameter order follows the fields rather than the layout slot
     * numbers.
     */
    protected AbstractPhotoDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView backImage
        , android.widget.ImageView detailImage
        , android.widget.LinearLayout deleteContainer
        , android.widget.LinearLayout restoreContainer
        , android.support.v7.widget.Toolbar toolbar
        , com.torlevo.ui.index.widget.CustomViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.detailImage = detailImage;
        this.deleteContainer = deleteContainer;
        this.restoreContainer = restoreContainer;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
