/*
 * Builds the typed view set for PathSettingsBinding from an inflated root. mapBindings walks the
 * hierarchy once, placing the tagged root in slot 0 and each listed id in its slot, and the
 * private constructor casts slots 1 to 10 into the base fields. The root is kept privately, its
 * layout tag cleared, and the binding attached to it. Nothing is bound, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one dirty flag under the
 * instance lock.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

/**
 * Binds layout_widget_new_unhideattention: the root carries the tag
 * "layout/layout_widget_new_unhideattention_0", every other view is found by its id.
 */
public class PathSettingsBindingImpl extends PathSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must match the bindings indexes cast in the private constructor; for example,
     * R.id.originPathTipsView at 8 becomes the originPathTipsView argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeIcon, 1);
        sViewsWithIds.put(R.id.defaultPathCheckBox, 2);
        sViewsWithIds.put(R.id.defaultPathLayout, 3);
        sViewsWithIds.put(R.id.defaultPathTipsView, 4);
        sViewsWithIds.put(R.id.defaultPathView, 5);
        sViewsWithIds.put(R.id.originPathCheckBox, 6);
        sViewsWithIds.put(R.id.originPathLayout, 7);
        sViewsWithIds.put(R.id.originPathTipsView, 8);
        sViewsWithIds.put(R.id.originPathView, 9);
        sViewsWithIds.put(R.id.unhideButton, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public PathSettingsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 covers slot 0 for the root plus ten ids; ids absent from the layout leave their
        // slots null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PathSettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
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
            // Copying and zeroing the flags in one locked step means an invalidateAll arriving
            // during the pass sets the flag again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // nothing is bound: no variables, no expressions
    }
}
