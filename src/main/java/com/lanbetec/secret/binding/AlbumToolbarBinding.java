/*
 * Holds nine views of a screen as public final fields: a collapsing app bar, a cover image, an
 * empty-state area and a list. The protected constructor takes them positionally and assigns each
 * once, and the class has no other behaviour.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of activity_capture_record_list, in the order DirectoryDetailBindingImpl passes them (ids
 * appbar_layout, appbar_layout_toolbar, collapse_layout, imgViewEmpty, ivBack, iv_directory_cover,
 * rlEmptyViewContainer, rv_content, tv_directory_info). The callers read collapse_layout as
 * collapsingToolbar, ivBack as secondImage, rlEmptyViewContainer as contentLayout, rv_content as
 * recyclerView and tv_directory_info as titleText.
 */
public abstract class AlbumToolbarBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbarLayout;
    @NonNull
    public final Toolbar appbarLayoutToolbar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ImageView imgViewEmpty;
    /**
     * One of three ImageView fields, alongside imgViewEmpty and ivDirectoryCover, so only argument
     * position decides which view each field receives.
     */
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView ivDirectoryCover;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;

    /**
     * The argument order is app bar, toolbar, collapsing layout, three images, container, list and
     * title. A subclass must pass views in exactly this order, or the three ImageViews would
     * silently swap.
     */
    protected AlbumToolbarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbarLayout, Toolbar appbarLayoutToolbar, CollapsingToolbarLayout collapsingToolbar, ImageView imgViewEmpty, ImageView secondImage, ImageView ivDirectoryCover, RelativeLayout contentLayout, RecyclerView recyclerView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.appbarLayoutToolbar = appbarLayoutToolbar;
        this.collapsingToolbar = collapsingToolbar;
        this.imgViewEmpty = imgViewEmpty;
        this.secondImage = secondImage;
        this.ivDirectoryCover = ivDirectoryCover;
        // contentLayout is a RelativeLayout, a different type from the list and title, so a
        // misplaced argument of another declared type fails to compile.
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
