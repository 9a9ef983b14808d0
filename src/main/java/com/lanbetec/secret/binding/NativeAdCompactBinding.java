/*
 * Exposes six views of layout_ad_photo_preview_admob as public final fields, three FrameLayouts
 * and three TextViews. NativeAdCompactBindingImpl resolves them from the inflated tree and passes
 * them in, and the protected constructor hands the component, root and field count to
 * ViewDataBinding before storing them.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Views of layout_ad_photo_preview_admob that the callers read, as final fields set once by the
 * constructor of NativeAdCompactBindingImpl.
 */
public abstract class NativeAdCompactBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adCoverImage;
    @NonNull
    public final TextView adSubtitleText;
    @NonNull
    public final TextView adTitleText;
    @NonNull
    public final TextView calltoactionText;
    @NonNull
    public final FrameLayout iconImageNative;
    @NonNull
    public final FrameLayout nativeAdChoicesImage;

    /**
     * The views are assigned by position, so this order must match slots 1 to 6 as cast in
     * NativeAdCompactBindingImpl; passing two same-typed views in swapped order would compile and
     * silently swap the fields.
     */
    protected NativeAdCompactBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout adCoverImage, TextView adSubtitleText, TextView adTitleText, TextView calltoactionText, FrameLayout iconImageNative, FrameLayout nativeAdChoicesImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adCoverImage = adCoverImage;
        this.adSubtitleText = adSubtitleText;
        this.adTitleText = adTitleText;
        this.calltoactionText = calltoactionText;
        this.iconImageNative = iconImageNative;
        this.nativeAdChoicesImage = nativeAdChoicesImage;
    }
}
