/*
 * Holds the home screen's 17 bound members as public final fields, set once by the constructor in
 * parameter order. These include the root layouts, the tab layout and pager, the floating button
 * and four smaller action buttons, the floating-menu layout with its background and text labels,
 * and the included action-bar binding. The included binding is registered as contained, so its
 * rebinds run through this binding.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;

public abstract class HomeBindingBase extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView addOtherLabel;
    @NonNull
    public final android.support.constraint.ConstraintLayout floatMenuLayout;
    /**
     * HomeBinding fills this from slot 0, the root of the inflated tree.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final com.torlevo.widget.CustomFloatActionButton floatButton;
    @NonNull
    public final android.support.design.widget.FloatingActionButton newFileFab;
    @NonNull
    public final android.support.design.widget.FloatingActionButton otherFileFab;
    @NonNull
    public final android.support.design.widget.FloatingActionButton pictureFab;
    @NonNull
    public final android.support.design.widget.FloatingActionButton videoFab;
    /**
     * Typed as a binding object, not a view. HomeBinding takes it from slot 2, where mapBindings
     * puts the included layout's binding.
     */
    @NonNull
    public final com.lanbetec.secret.binding.ItemThumbnailBinding actionBarInclude;
    @NonNull
    public final android.widget.ImageView menuBackground;
    @NonNull
    public final android.widget.RelativeLayout rootContainer;
    /**
     * The LinearLayout in slot 1 that holds the included action-bar layout.
     */
    @NonNull
    public final android.widget.LinearLayout linearRootLayout;
    @NonNull
    public final com.quavetia.commonlibrary.widget.xtab.XTabLayout homeTabLayout;
    @NonNull
    public final android.widget.TextView addPicturesLabel;
    @NonNull
    public final android.widget.TextView addVideosLabel;
    @NonNull
    public final android.widget.TextView newFolderLabel;
    @NonNull
    public final android.support.v4.view.ViewPager homePager;

    /**
     * Position alone decides each assignment. Same-typed runs such as the four
     * FloatingActionButtons and the four TextViews would still compile if swapped, for example
     * newFileFab and pictureFab.
     */
    protected HomeBindingBase(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        ,android.widget.TextView addOtherLabel
        ,android.support.constraint.ConstraintLayout floatMenuLayout
        ,android.support.constraint.ConstraintLayout rootLayout
        ,com.torlevo.widget.CustomFloatActionButton floatButton
        ,android.support.design.widget.FloatingActionButton newFileFab
        ,android.support.design.widget.FloatingActionButton otherFileFab
        ,android.support.design.widget.FloatingActionButton pictureFab
        ,android.support.design.widget.FloatingActionButton videoFab
        ,com.lanbetec.secret.binding.ItemThumbnailBinding actionBarInclude
        ,android.widget.ImageView menuBackground
        ,android.widget.RelativeLayout rootContainer
        ,android.widget.LinearLayout linearRootLayout
        ,com.quavetia.commonlibrary.widget.xtab.XTabLayout homeTabLayout
        ,android.widget.TextView addPicturesLabel
        ,android.widget.TextView addVideosLabel
        ,android.widget.TextView newFolderLabel
        ,android.support.v4.view.ViewPager homePager
    ) {
        // ViewDataBinding must be set up first. _localFieldCount sizes its table of observed
        // fields, and HomeBinding passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.addOtherLabel = addOtherLabel;
        this.floatMenuLayout = floatMenuLayout;
        this.rootLayout = rootLayout;
        this.floatButton = floatButton;
        this.newFileFab = newFileFab;
        this.otherFileFab = otherFileFab;
        this.pictureFab = pictureFab;
        this.videoFab = videoFab;
        this.actionBarInclude = actionBarInclude;
        // Registers this binding as the container of the include, so the include's rebind requests
        // are routed through this binding.
        setContainedBinding(this.actionBarInclude);
        this.menuBackground = menuBackground;
        this.rootContainer = rootContainer;
        this.linearRootLayout = linearRootLayout;
        this.homeTabLayout = homeTabLayout;
        this.addPicturesLabel = addPicturesLabel;
        this.addVideosLabel = addVideosLabel;
        this.newFolderLabel = newFolderLabel;
        this.homePager = homePager;
    }

}
