/*
 * Holds the nine views of the photo preview screen as public final fields, including the root
 * RelativeLayout. Callers reach the pager, the play and pause widget, the top and bottom bars and
 * the menu and back buttons without lookups. Each field is set exactly once in the constructor
 * from arguments the subclass takes out of its mapped bindings array.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlevo.ui.photopreviewv2.widget.AutoPlayViewPager;
import com.torlevo.ui.photopreviewv2.widget.BottomWidget;
import com.torlevo.ui.photopreviewv2.widget.PauseAndPlayWidget;

public abstract class PhotoPreviewBindingBase extends ViewDataBinding {

    @NonNull
    public final BottomWidget bottomWidget;

    @NonNull
    public final ConstraintLayout bottomBar;

    @NonNull
    public final ImageView moreMenuView;

    @NonNull
    public final PauseAndPlayWidget pauseAndPlayWidget;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final AutoPlayViewPager previewPager;

    /**
     * The layout root itself (slot 0 in the subclass), whose tag the subclass clears after the
     * super call.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout selectorLayout;

    @NonNull
    public final TextView topInfoText;

    /**
     * The parameter order differs from the subclass's slot order. A new view must therefore be
     * added here and in the subclass's cast list at the same position.
     */
    protected PhotoPreviewBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, BottomWidget bottomWidget, ConstraintLayout bottomBar, ImageView moreMenuView, PauseAndPlayWidget pauseAndPlayWidget, ImageView backButton, AutoPlayViewPager previewPager, RelativeLayout rootLayout, LinearLayout selectorLayout, TextView topInfoText) {
        super(bindingComponent, root, localFieldCount);
        this.bottomWidget = bottomWidget;
        this.bottomBar = bottomBar;
        this.moreMenuView = moreMenuView;
        this.pauseAndPlayWidget = pauseAndPlayWidget;
        this.backButton = backButton;
        this.previewPager = previewPager;
        this.rootLayout = rootLayout;
        this.selectorLayout = selectorLayout;
        this.topInfoText = topInfoText;
    }
}
