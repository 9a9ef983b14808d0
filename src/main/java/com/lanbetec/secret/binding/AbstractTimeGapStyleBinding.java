/*
 * Holds the views of the auto-browse settings panel: a confirm button, a loop-playback checkbox, a
 * close container, left and right images for both style and time gap, and the two texts showing
 * the style and the gap. The constructor passes the binding component, root and field count to
 * ViewDataBinding and keeps each view.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of widget_auto_browser_setting that the callers read, as final fields set once by the
 * constructor of TimeGapStyleBinding.
 */
public abstract class AbstractTimeGapStyleBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final CheckBox chbLoopPlayback;
    @NonNull
    public final FrameLayout flClose;
    @NonNull
    public final ImageView imgViewStyleLeft;
    @NonNull
    public final ImageView imgViewStyleRight;
    @NonNull
    public final ImageView imgViewTimeGapLeft;
    @NonNull
    public final ImageView imgViewTimeGapRight;
    @NonNull
    public final TextView txtViewStyle;
    @NonNull
    public final TextView txtViewTimeGap;

    /**
     * Four ImageViews and two TextViews each share a type, so the subclass must keep this exact
     * order; e.g. swapping imgViewStyleRight and imgViewTimeGapLeft compiles but makes a style tap
     * change the gap.
     */
    protected AbstractTimeGapStyleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button btnConfirm, CheckBox chbLoopPlayback, FrameLayout flClose, ImageView imgViewStyleLeft, ImageView imgViewStyleRight, ImageView imgViewTimeGapLeft, ImageView imgViewTimeGapRight, TextView txtViewStyle, TextView txtViewTimeGap) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.chbLoopPlayback = chbLoopPlayback;
        this.flClose = flClose;
        this.imgViewStyleLeft = imgViewStyleLeft;
        this.imgViewStyleRight = imgViewStyleRight;
        this.imgViewTimeGapLeft = imgViewTimeGapLeft;
        this.imgViewTimeGapRight = imgViewTimeGapRight;
        this.txtViewStyle = txtViewStyle;
        this.txtViewTimeGap = txtViewTimeGap;
    }
}
