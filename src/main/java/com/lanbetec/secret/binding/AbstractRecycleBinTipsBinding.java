/*
 * Holds the fifteen views of a recycle-bin screen with a tips text as final public fields: a
 * toolbar and top container with back, modify and remove-all images, a selection area, a list, an
 * empty-state container with its text, and a bottom container with unRecycle and delete buttons.
 * The constructor is the only place the fields are assigned, so they stay fixed for the life of
 * the binding.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class AbstractRecycleBinTipsBinding extends ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.Button deleteButton;
    @NonNull
    public final android.widget.Button unRecycleButton;
    @NonNull
    public final android.widget.RelativeLayout emptyContainer;
    @NonNull
    public final android.widget.FrameLayout topContainer;
    @NonNull
    public final android.widget.FrameLayout bottomContainer;
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.ImageView modifyImage;
    @NonNull
    public final android.widget.ImageView removeAllImage;
    @NonNull
    public final android.widget.LinearLayout buttonContainer;
    @NonNull
    public final android.widget.LinearLayout selectionContainer;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.torlevo.widget.SelectionHelperView selectionView;
    @NonNull
    public final android.widget.TextView emptyTipsText;
    @NonNull
    public final android.widget.TextView tipsText;

    /**
     * Parameter order matches field order and is unrelated to slot order; RecycleBinTipsBinding
     * passes bindings[12] as deleteButton and bindings[11] as unRecycleButton, and since two
     * Buttons, three ImageViews and two TextViews share types, a swap would compile unnoticed.
     */
    protected AbstractRecycleBinTipsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.Toolbar toolbar
        , android.widget.Button deleteButton
        , android.widget.Button unRecycleButton
        , android.widget.RelativeLayout emptyContainer
        , android.widget.FrameLayout topContainer
        , android.widget.FrameLayout bottomContainer
        , android.widget.ImageView backImage
        , android.widget.ImageView modifyImage
        , android.widget.ImageView removeAllImage
        , android.widget.LinearLayout buttonContainer
        , android.widget.LinearLayout selectionContainer
        , android.support.v7.widget.RecyclerView recyclerView
        , com.torlevo.widget.SelectionHelperView selectionView
        , android.widget.TextView emptyTipsText
        , android.widget.TextView tipsText
    ) {
        // The base class sizes its tracking of observable fields from localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.deleteButton = deleteButton;
        this.unRecycleButton = unRecycleButton;
        this.emptyContainer = emptyContainer;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.backImage = backImage;
        this.modifyImage = modifyImage;
        this.removeAllImage = removeAllImage;
        this.buttonContainer = buttonContainer;
        this.selectionContainer = selectionContainer;
        this.recyclerView = recyclerView;
        this.selectionView = selectionView;
        this.emptyTipsText = emptyTipsText;
        this.tipsText = tipsText;
    }
}
