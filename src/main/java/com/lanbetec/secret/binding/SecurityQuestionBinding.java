/*
 * Converts an inflated layout with a toolbar into typed fields. mapBindings collects eight slots
 * via the static id table, and the private constructor casts slots 1 to 7 into
 * SecurityQuestionBindingBase's fields while keeping the root ConstraintLayout locally. No
 * variables are bound, so the overrides only manage one dirty bit.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class SecurityQuestionBinding extends SecurityQuestionBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public SecurityQuestionBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven ids from R.id.tbToolbar to R.id.imgViewMore.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SecurityQuestionBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor, not the slots: R.id.ibBack, slot 3, is the
        // ImageButton backButton, R.id.imgViewMore, slot 7, becomes moreButton, and the toolbar
        // from slot 1 comes fifth.
        super(bindingComponent, root, 0, (ImageButton) bindings[3], (ImageView) bindings[7], (ImageView) bindings[5], (RelativeLayout) bindings[2], (Toolbar) bindings[1], (TextView) bindings[4], (TextView) bindings[6]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero flag means a rebind is still owed.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Read and zeroed in one locked step, so an invalidateAll from another thread lands
            // either before or after it and is not overwritten.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbToolbar, 1);
        sViewsWithIds.put(R.id.rlBack, 2);
        sViewsWithIds.put(R.id.ibBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.ivEditMode, 5);
        sViewsWithIds.put(R.id.txtQuestion, 6);
        sViewsWithIds.put(R.id.imgViewMore, 7);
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
