/*
 * Holds typed references to the views of a photo preview screen: a custom view pager, a selector
 * area, a bottom bar, and the icons and text views around them. A subclass supplies each view
 * through the protected constructor. That constructor forwards the binding component, root and
 * field count to ViewDataBinding and then fixes the views in final fields.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlevo.ui.index.widget.CustomViewPager;

public abstract class PhotoPreviewBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bottomBar;
    @NonNull
    public final ImageView infoIcon;
    @NonNull
    public final ImageView selectedIcon;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final CustomViewPager previewPager;
    /**
     * Unlike the other screen bindings, the root RelativeLayout is exposed here as a public field,
     * so subclasses keep no separate root reference.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout selectorLayout;
    @NonNull
    public final TextView imageCountText;
    @NonNull
    public final TextView pixelInfoText;
    @NonNull
    public final TextView topInfoText;
    /**
     * The three ImageView and three TextView parameters each share a type. For example, the
     * TextViews come in the order image count, pixel info, top info, so a swap compiles and shows
     * text in the wrong place.
     */
    protected PhotoPreviewBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ConstraintLayout bottomBar, ImageView infoIcon, ImageView selectedIcon, ImageView backIcon, CustomViewPager previewPager, RelativeLayout rootLayout, RelativeLayout selectorLayout, TextView imageCountText, TextView pixelInfoText, TextView topInfoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.infoIcon = infoIcon;
        this.selectedIcon = selectedIcon;
        this.backIcon = backIcon;
        this.previewPager = previewPager;
        this.rootLayout = rootLayout;
        this.selectorLayout = selectorLayout;
        this.imageCountText = imageCountText;
        this.pixelInfoText = pixelInfoText;
        this.topInfoText = topInfoText;
    }
}
