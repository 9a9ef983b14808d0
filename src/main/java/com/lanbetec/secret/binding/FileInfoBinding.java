/*
 * Binds the detail info panel, exposing twelve of its views, TextView labels and RelativeLayout
 * rows, through the superclass. mapBindings places the tagged root in slot 0 and the twelve ids in
 * slots 1 to 12 of a thirteen-slot array, and the private constructor casts each slot in that
 * numbered order. After construction the binding is dirty until one executeBindings pass clears
 * the flag, and nothing else is bound.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

/**
 * Binds layout_detail_info: the root carries the tag "layout/layout_detail_info_0", every other
 * view is found by its id.
 */
public class FileInfoBinding extends DetailRowsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids are numbered in alphabetical order of their names, not in row order: fifthLabel is
        // slot 1 and firstLabel is slot 3. Rows are listed for first to fifth, while sixth and
        // seventh appear only as labels.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fifthLabel, 1);
        sViewsWithIds.put(R.id.fifthRow, 2);
        sViewsWithIds.put(R.id.firstLabel, 3);
        sViewsWithIds.put(R.id.firstRow, 4);
        sViewsWithIds.put(R.id.fourthLabel, 5);
        sViewsWithIds.put(R.id.fourthRow, 6);
        sViewsWithIds.put(R.id.secondLabel, 7);
        sViewsWithIds.put(R.id.secondRow, 8);
        sViewsWithIds.put(R.id.seventhLabel, 9);
        sViewsWithIds.put(R.id.sixthLabel, 10);
        sViewsWithIds.put(R.id.thirdLabel, 11);
        sViewsWithIds.put(R.id.thirdRow, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FileInfoBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 counts the root slot plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FileInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Odd slots are labels cast to TextView and even slots are rows cast to RelativeLayout,
        // except slot 10 (sixthLabel), which is a TextView; changing a view's class in the layout
        // without updating its cast here throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // nothing is bound: no variables, no expressions
    }
}
