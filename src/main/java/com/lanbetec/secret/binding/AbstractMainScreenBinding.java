/*
 * Holds seven views of the click-guide screen: a button, a frame container, an arrow image, a
 * floating action button, two RelativeLayouts and a caption text. The constructor passes the
 * binding component, root and field count to ViewDataBinding, then stores each view under the name
 * the callers read.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of activity_click_guide, in the order TipsFloatButtonBinding passes them. The callers read
 * btnStart as primaryButton, imgViewFloatButton as actionFab, the root as topPanel and txtViewTips as
 * captionText.
 */
public abstract class AbstractMainScreenBinding extends ViewDataBinding {
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final FrameLayout fBtnContainer;
    @NonNull
    public final ImageView imgViewArrow;
    @NonNull
    public final FloatingActionButton actionFab;
    @NonNull
    public final RelativeLayout topPanel;
    @NonNull
    public final RelativeLayout rlTips;
    @NonNull
    public final TextView captionText;

    /**
     * The subclass must pass views in exactly this order; topPanel and rlTips are both
     * RelativeLayouts, so a swap compiles and silently exchanges the root with the tips panel.
     */
    protected AbstractMainScreenBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button primaryButton, FrameLayout fBtnContainer, ImageView imgViewArrow, FloatingActionButton actionFab, RelativeLayout topPanel, RelativeLayout rlTips, TextView captionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.fBtnContainer = fBtnContainer;
        this.imgViewArrow = imgViewArrow;
        this.actionFab = actionFab;
        this.topPanel = topPanel;
        this.rlTips = rlTips;
        this.captionText = captionText;
    }
}
