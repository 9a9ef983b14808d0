/*
 * Gives typed, non-null access to every named view of the file detail screen, together with the
 * binding of an included options bar. The views include an app bar with a collapsing toolbar, a
 * content RecyclerView, a floating menu with three floating action buttons, and selection and tips
 * widgets. A subclass finds the views, and the constructor stores each one and registers the
 * included binding as a child. Because many parameters share a type, the constructor relies
 * entirely on argument order.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlevo.widget.CustomFloatActionButton;
import com.torlevo.widget.SelectionHelperView;

public abstract class FileDetailBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final Toolbar appBarToolbar;
    @NonNull
    public final ConstraintLayout clFloatMenu;
    /**
     * The root layout is a public field here, filled by the subclass from slot 0 of its bindings
     * array.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CollapsingToolbarLayout collapseLayout;
    @NonNull
    public final CustomFloatActionButton fButton;
    @NonNull
    public final FrameLayout flAdContainer;
    @NonNull
    public final FloatingActionButton ftOtherFile;
    @NonNull
    public final FloatingActionButton ftPicture;
    @NonNull
    public final FloatingActionButton ftVideo;
    @NonNull
    public final ImageView imgViewArrow;
    /**
     * This field holds a nested binding, not a view, and the options bar's own views are reached
     * through it.
     */
    @NonNull
    public final AbstractOptionsBarBinding layoutFileDetailOption;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivDirectoryCover;
    @NonNull
    public final ImageView ivGalleryMode;
    @NonNull
    public final ImageView ivMenuBg;
    @NonNull
    public final ImageView ivMenuCover;
    @NonNull
    public final ImageView ivModify;
    @NonNull
    public final ImageView ivMoreMenu;
    @NonNull
    public final LinearLayout llOptions;
    @NonNull
    public final LinearLayout llSelection;
    @NonNull
    public final RelativeLayout rlBottom;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final SelectionHelperView selectionView;
    @NonNull
    public final ConstraintLayout tipsClickWidget;
    @NonNull
    public final TextView tvAddVideos;
    @NonNull
    public final TextView tvDirectoryInfo;
    @NonNull
    public final TextView txtViewClickTips;

    /**
     * Every argument is stored as it arrives. Several types repeat (eight ImageViews, three
     * ConstraintLayouts, three TextViews, three FloatingActionButtons, two LinearLayouts), so a
     * misordered call compiles but puts views into the wrong fields.
     */
    protected FileDetailBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
                                   , AppBarLayout appBarLayout
                                   , Toolbar appBarToolbar
                                   , ConstraintLayout clFloatMenu
                                   , ConstraintLayout rootLayout
                                   , CollapsingToolbarLayout collapseLayout
                                   , CustomFloatActionButton fButton
                                   , FrameLayout flAdContainer
                                   , FloatingActionButton ftOtherFile
                                   , FloatingActionButton ftPicture
                                   , FloatingActionButton ftVideo
                                   , ImageView imgViewArrow
                                   , AbstractOptionsBarBinding layoutFileDetailOption
                                   , ImageView ivBack
                                   , ImageView ivDirectoryCover
                                   , ImageView ivGalleryMode
                                   , ImageView ivMenuBg
                                   , ImageView ivMenuCover
                                   , ImageView ivModify
                                   , ImageView ivMoreMenu
                                   , LinearLayout llOptions
                                   , LinearLayout llSelection
                                   , RelativeLayout rlBottom
                                   , RecyclerView rvContent
                                   , SelectionHelperView selectionView
                                   , ConstraintLayout tipsClickWidget
                                   , TextView tvAddVideos
                                   , TextView tvDirectoryInfo
                                   , TextView txtViewClickTips
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.appBarToolbar = appBarToolbar;
        this.clFloatMenu = clFloatMenu;
        this.rootLayout = rootLayout;
        this.collapseLayout = collapseLayout;
        this.fButton = fButton;
        this.flAdContainer = flAdContainer;
        this.ftOtherFile = ftOtherFile;
        this.ftPicture = ftPicture;
        this.ftVideo = ftVideo;
        this.imgViewArrow = imgViewArrow;
        this.layoutFileDetailOption = layoutFileDetailOption;
        // Records this binding as the container of the included one. It must run after the
        // assignment above, because it passes the field and would otherwise receive null.
        setContainedBinding(this.layoutFileDetailOption);
        this.ivBack = ivBack;
        this.ivDirectoryCover = ivDirectoryCover;
        this.ivGalleryMode = ivGalleryMode;
        this.ivMenuBg = ivMenuBg;
        this.ivMenuCover = ivMenuCover;
        this.ivModify = ivModify;
        this.ivMoreMenu = ivMoreMenu;
        this.llOptions = llOptions;
        this.llSelection = llSelection;
        this.rlBottom = rlBottom;
        this.rvContent = rvContent;
        this.selectionView = selectionView;
        this.tipsClickWidget = tipsClickWidget;
        this.tvAddVideos = tvAddVideos;
        this.tvDirectoryInfo = tvDirectoryInfo;
        this.txtViewClickTips = txtViewClickTips;
    }
}
