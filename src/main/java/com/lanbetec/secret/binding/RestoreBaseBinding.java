/*
 * Holds a restore screen's views as public final fields. These are a toolbar with a back
 * container, a back button and a title, a container holding the RecyclerView, a restore button,
 * and an empty-state container with its tip label. The constructor forwards the binding component,
 * root and local field count to ViewDataBinding, then stores each argument in the same-named field
 * in the order given. The three RelativeLayouts and two TextViews are assigned by position, so a
 * subclass that swaps two of them compiles but binds the wrong view.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class RestoreBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button btnRestore;
    @NonNull
    public final RelativeLayout flEmptyContainer;
    @NonNull
    public final RelativeLayout flRecyclerView;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlBack;
    @NonNull
    public final Toolbar tbToolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView txtViewEmpTipsTop;

    /**
     * Parameters follow alphabetical field order, so a subclass must reorder the views it finds to
     * match this list rather than the layout.
     */
    protected RestoreBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnRestore
        , RelativeLayout flEmptyContainer
        , RelativeLayout flRecyclerView
        , ImageButton ibBack
        , RecyclerView recyclerView
        , RelativeLayout rlBack
        , Toolbar tbToolbar
        , TextView tvTitle
        , TextView txtViewEmpTipsTop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRestore = btnRestore;
        this.flEmptyContainer = flEmptyContainer;
        this.flRecyclerView = flRecyclerView;
        this.ibBack = ibBack;
        this.recyclerView = recyclerView;
        this.rlBack = rlBack;
        this.tbToolbar = tbToolbar;
        this.tvTitle = tvTitle;
        this.txtViewEmpTipsTop = txtViewEmpTipsTop;
    }
}
