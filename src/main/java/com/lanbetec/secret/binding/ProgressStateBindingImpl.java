/*
 * Binds the progress-state layout with no expressions or variables. The static table gives each
 * view id a slot, and mapBindings fills a 13-slot array from the root. The private constructor
 * casts the slots into the base fields in the base's parameter order, which differs from slot
 * order. invalidateAll sets a single dirty flag under this object's lock, hasPendingBindings
 * checks it and executeBindings clears it.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class ProgressStateBindingImpl extends ProgressStateBinding {

    // Included layouts
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    // Views with ids
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 has every bit set, so the binding already counts as pending before the constructor's
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots run from 1 to 12 with no gaps, leaving slot 0 for the root. For example,
        // R.id.btnOk maps to 11, and bindings[11] is passed first as okButton.
        sViewsWithIds.put(R.id.topContainer, 1);
        sViewsWithIds.put(R.id.flStateIconContainer, 2);
        sViewsWithIds.put(R.id.imgViewDone, 3);
        sViewsWithIds.put(R.id.imgViewProgress, 4);
        sViewsWithIds.put(R.id.flStateContainer, 5);
        sViewsWithIds.put(R.id.clDoneContainer, 6);
        sViewsWithIds.put(R.id.txtViewResult, 7);
        sViewsWithIds.put(R.id.clProgressContainer, 8);
        sViewsWithIds.put(R.id.txtViewIndicator, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.btnOk, 11);
        sViewsWithIds.put(R.id.frAdContainer, 12);
    }

    @NonNull
    private final ConstraintLayout mRoot;

    // Ctor.
    public ProgressStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ProgressStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor, not the slot numbers. bindings[9]
        // (R.id.txtViewIndicator) becomes indicatorText, and bindings[7] (R.id.txtViewResult) goes
        // last as resultText.
        super(bindingComponent, root, 0,
                (Button) bindings[11],
                (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[8],
                (FrameLayout) bindings[5],
                (FrameLayout) bindings[2],
                (FrameLayout) bindings[12],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (ProgressBar) bindings[10],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[9],
                (TextView) bindings[7]);
        this.mRoot = (ConstraintLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag attaches this binding to the root
        // view.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates all binding expressions.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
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
