/*
 * Binds the photo preview layout, whose root is a RelativeLayout, and fills the nine view fields
 * of PhotoPreviewBindingBase. The public constructor has ViewDataBinding.mapBindings gather the
 * views into a nine-slot array, slot 0 being the root and slots 1 to 8 following viewsWithIds. The
 * private constructor casts each slot and passes it on, and it keeps no root field of its own,
 * using the base's rootLayout instead. A lock-guarded dirty flag drives invalidateAll(),
 * hasPendingBindings() and executeBindings(), which only clears it since no variables are
 * accepted.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torlevo.keepsafe.R;
import com.torlevo.ui.photopreviewv2.widget.AutoPlayViewPager;
import com.torlevo.ui.photopreviewv2.widget.BottomWidget;
import com.torlevo.ui.photopreviewv2.widget.PauseAndPlayWidget;

public class PhotoPreviewBinding extends PhotoPreviewBindingBase {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        PhotoPreviewBinding.viewsWithIds.put(R.id.preview_pager, 1);
        PhotoPreviewBinding.viewsWithIds.put(R.id.pauseAndPlayWidget, 2);
        PhotoPreviewBinding.viewsWithIds.put(R.id.rlSelector, 3);
        PhotoPreviewBinding.viewsWithIds.put(R.id.picture_left_back, 4);
        PhotoPreviewBinding.viewsWithIds.put(R.id.tvTopInfo, 5);
        PhotoPreviewBinding.viewsWithIds.put(R.id.ivMoreMenu, 6);
        PhotoPreviewBinding.viewsWithIds.put(R.id.clBottomBar, 7);
        PhotoPreviewBinding.viewsWithIds.put(R.id.bottomWidget, 8);
    }

    private long dirtyFlags = -1L;

    public PhotoPreviewBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the eight viewsWithIds entries plus slot 0 for the root.
        this(bindingComponent, root, android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private PhotoPreviewBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 8
        // (bottomWidget) goes first and slot 0, the root, is passed as rootLayout. A view of
        // another type in any slot throws ClassCastException here.
        super(bindingComponent, root, 0, (BottomWidget) bindings[8], (android.support.constraint.ConstraintLayout) bindings[7], (android.widget.ImageView) bindings[6], (PauseAndPlayWidget) bindings[2], (android.widget.ImageView) bindings[4], (AutoPlayViewPager) bindings[1], (android.widget.RelativeLayout) bindings[0], (android.widget.LinearLayout) bindings[3], (android.widget.TextView) bindings[5]);
        // rootLayout is the base field, already set from slot 0 by the super call; its tag is
        // cleared, then setRootTag() attaches this binding to the root view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
