/*
 * Holds the 18 views of a directory-detail screen as public final fields, set once by the
 * constructor from values a subclass such as DirectoryDetailBinding takes from its bindings array.
 * Through these fields callers reach the toolbar, back controls, edit and select-all images,
 * layout-style images, recycler view, empty-state views, and the bottom and ad containers. Beyond
 * storing the views, the class only passes the component, root and observed-field count to
 * ViewDataBinding.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;

public abstract class DirectoryDetailBindingBase extends android.databinding.ViewDataBinding {
    @NonNull
    public final com.torlevo.ui.directorydetail.widget.BottomActionViewContainer bottomActionContainer;
    @NonNull
    public final android.widget.FrameLayout bottomParentFrame;
    @NonNull
    public final com.torlevo.widget.AdContainerFrameLayout adContainer;
    @NonNull
    public final android.widget.FrameLayout rightFrame;
    @NonNull
    public final android.widget.FrameLayout rightContainerFrame;
    @NonNull
    public final android.widget.FrameLayout styleFrame;
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.widget.ImageView emptyBoxImage;
    @NonNull
    public final android.widget.ImageView addImage;
    @NonNull
    public final android.widget.ImageView editModeImage;
    @NonNull
    public final android.widget.ImageView gridImage;
    @NonNull
    public final android.widget.ImageView selectAllImage;
    @NonNull
    public final android.widget.ImageView waterfallImage;
    /**
     * The list view. DirectoryDetailBinding fills it from slot 15, the slot mapped to
     * R.id.recyclerView.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout backLayout;
    /**
     * Shares its type with backLayout. A mix-up between the two is therefore not caught by the
     * compiler.
     */
    @NonNull
    public final android.widget.RelativeLayout emptyViewLayout;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Parameter position alone decides which field receives each view. Several parameters share a
     * type: five ImageViews plus the empty-box image, four FrameLayouts, and two RelativeLayouts.
     * A subclass that swaps two arguments of the same type still compiles but wires the wrong
     * views, for example backLayout and emptyViewLayout.
     */
    protected DirectoryDetailBindingBase(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        ,com.torlevo.ui.directorydetail.widget.BottomActionViewContainer bottomActionContainer
        ,android.widget.FrameLayout bottomParentFrame
        ,com.torlevo.widget.AdContainerFrameLayout adContainer
        ,android.widget.FrameLayout rightFrame
        ,android.widget.FrameLayout rightContainerFrame
        ,android.widget.FrameLayout styleFrame
        ,android.widget.ImageButton backButton
        ,android.widget.ImageView emptyBoxImage
        ,android.widget.ImageView addImage
        ,android.widget.ImageView editModeImage
        ,android.widget.ImageView gridImage
        ,android.widget.ImageView selectAllImage
        ,android.widget.ImageView waterfallImage
        ,android.support.v7.widget.RecyclerView recyclerView
        ,android.widget.RelativeLayout backLayout
        ,android.widget.RelativeLayout emptyViewLayout
        ,android.support.v7.widget.Toolbar toolbar
        ,android.widget.TextView titleText
    ) {
        // ViewDataBinding must be initialised before the fields are set. _localFieldCount sizes
        // its table of observed fields, and DirectoryDetailBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomActionContainer = bottomActionContainer;
        this.bottomParentFrame = bottomParentFrame;
        this.adContainer = adContainer;
        this.rightFrame = rightFrame;
        this.rightContainerFrame = rightContainerFrame;
        this.styleFrame = styleFrame;
        this.backButton = backButton;
        this.emptyBoxImage = emptyBoxImage;
        this.addImage = addImage;
        this.editModeImage = editModeImage;
        this.gridImage = gridImage;
        this.selectAllImage = selectAllImage;
        this.waterfallImage = waterfallImage;
        this.recyclerView = recyclerView;
        this.backLayout = backLayout;
        this.emptyViewLayout = emptyViewLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

}
