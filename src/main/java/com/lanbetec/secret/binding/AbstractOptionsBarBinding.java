/*
 * Holds the option bar of the file detail screen: its LinearLayout and five ImageViews for delete,
 * more, move, share and unlock. The constructor passes the binding component, root and field count
 * upward and keeps each view.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Views of layout_file_detail_option that the callers read, as final fields set once by the
 * constructor of OptionsBarBinding.
 */
public abstract class AbstractOptionsBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivOptionDelete;
    @NonNull
    public final ImageView ivOptionMore;
    @NonNull
    public final ImageView ivOptionMove;
    @NonNull
    public final ImageView ivOptionShare;
    @NonNull
    public final ImageView ivOptionUnlock;
    @NonNull
    public final LinearLayout optionBar;

    /**
     * The five ImageView arguments share a type, so the subclass's argument order alone decides
     * which icon lands in which field; a mismatch compiles and wires the wrong action.
     */
    protected AbstractOptionsBarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView ivOptionDelete, ImageView ivOptionMore, ImageView ivOptionMove, ImageView ivOptionShare, ImageView ivOptionUnlock, LinearLayout optionBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivOptionDelete = ivOptionDelete;
        this.ivOptionMore = ivOptionMore;
        this.ivOptionMove = ivOptionMove;
        this.ivOptionShare = ivOptionShare;
        this.ivOptionUnlock = ivOptionUnlock;
        this.optionBar = optionBar;
    }
}
