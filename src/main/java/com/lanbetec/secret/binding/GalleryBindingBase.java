/*
 * Holds sixteen public final view references for one screen layout. The protected constructor
 * stores each one once, from arguments that a subclass such as GalleryBinding casts out of its
 * bindings array. The class keeps no other state; dirty tracking and rebinding live in the
 * subclass and in ViewDataBinding.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Abstract, so instances come only from a subclass that supplies the views and implements
 * callbacks such as executeBindings and setVariable.
 */
public abstract class GalleryBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final com.torlevo.ui.index.widget.CustomConstraintLayout clTitle;
    @NonNull
    public final android.widget.FrameLayout flAlert;
    @NonNull
    public final android.widget.FrameLayout flCamera;
    @NonNull
    public final android.widget.FrameLayout flExtra;
    @NonNull
    public final android.widget.FrameLayout flFaq;
    @NonNull
    public final android.widget.FrameLayout flGiftView;
    @NonNull
    public final android.widget.FrameLayout flMore;
    @NonNull
    public final android.widget.FrameLayout frLoading;
    @NonNull
    public final com.torlevo.ui.index.widget.GiftView2 giftView;
    @NonNull
    public final android.widget.ImageView ivCamera;
    @NonNull
    public final android.widget.ImageView ivFaq;
    @NonNull
    public final android.widget.ImageView ivMore;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieAnimationView;
    @NonNull
    public final android.support.v4.widget.NestedScrollView nsvContainer;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContent;
    @NonNull
    public final android.widget.TextView txtViewTitle;

    /**
     * Parameters run in field-name order rather than slot order. Seven FrameLayout and three
     * ImageView parameters share types, so swapped arguments would still compile but point fields
     * at the wrong views.
     */
    protected GalleryBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.torlevo.ui.index.widget.CustomConstraintLayout clTitle
        , android.widget.FrameLayout flAlert
        , android.widget.FrameLayout flCamera
        , android.widget.FrameLayout flExtra
        , android.widget.FrameLayout flFaq
        , android.widget.FrameLayout flGiftView
        , android.widget.FrameLayout flMore
        , android.widget.FrameLayout frLoading
        , com.torlevo.ui.index.widget.GiftView2 giftView
        , android.widget.ImageView ivCamera
        , android.widget.ImageView ivFaq
        , android.widget.ImageView ivMore
        , com.airbnb.lottie.LottieAnimationView lottieAnimationView
        , android.support.v4.widget.NestedScrollView nsvContainer
        , android.support.v7.widget.RecyclerView rvContent
        , android.widget.TextView txtViewTitle
        ) {
        // localFieldCount sizes ViewDataBinding's table of observed fields; GalleryBinding passes
        // 0.
        super(bindingComponent, root, localFieldCount);
        this.clTitle = clTitle;
        this.flAlert = flAlert;
        this.flCamera = flCamera;
        this.flExtra = flExtra;
        this.flFaq = flFaq;
        this.flGiftView = flGiftView;
        this.flMore = flMore;
        this.frLoading = frLoading;
        this.giftView = giftView;
        this.ivCamera = ivCamera;
        this.ivFaq = ivFaq;
        this.ivMore = ivMore;
        this.lottieAnimationView = lottieAnimationView;
        this.nsvContainer = nsvContainer;
        this.rvContent = rvContent;
        this.txtViewTitle = txtViewTitle;
    }

}
