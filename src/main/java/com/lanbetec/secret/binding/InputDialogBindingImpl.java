/*
 * Gives callers the edit-input dialog's five views as typed fields. mapBindings fills six slots:
 * the tagged root at 0 and then, in order, tvCancel, inputField, tvPositive, subTitleView and
 * titleView at 1 to 5. The private constructor casts slot 2 to EditText and the rest to TextView
 * before handing them to the base class. It then clears the root tag, stores the binding on the
 * root and calls invalidateAll. Since no variables exist, the resulting rebind only zeroes the
 * dirty flags.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

/**
 * Binds dialog_edit_input: the root carries the tag "layout/dialog_edit_input_0", every other view
 * is found by its id.
 */
public class InputDialogBindingImpl extends InputDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the base constructor's parameter order, so tvCancel takes slot 1
        // because cancelView comes first.
        sViewsWithIds.put(R.id.tvCancel, 1);
        sViewsWithIds.put(R.id.inputField, 2);
        sViewsWithIds.put(R.id.tvPositive, 3);
        sViewsWithIds.put(R.id.subTitleView, 4);
        sViewsWithIds.put(R.id.titleView, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public InputDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one root slot plus the five id slots; mapBindings sizes the array from this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private InputDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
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
        // The flags are copied and zeroed under the same lock that invalidateAll uses, so a flag
        // set afterwards survives for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // nothing is bound: no variables, no expressions
    }
}
