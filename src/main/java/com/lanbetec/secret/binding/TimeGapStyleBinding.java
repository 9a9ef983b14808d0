/*
 * Binds widget_auto_browser_setting to the view fields declared by AbstractTimeGapStyleBinding.
 * One mapBindings pass collects the tagged root and nine id-marked views into ten slots. The
 * private constructor casts slots 1 to 9 into a button, a check box, a frame layout, four image
 * views and two text views, passes them on in that order, and keeps slot 0 as the root.
 * Construction ends by tagging the root and requesting a rebind, which binds nothing and only
 * clears the dirty flag.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

/**
 * Binds widget_auto_browser_setting: the root carries the tag
 * "layout/widget_auto_browser_setting_0", every other view is found by its id.
 */
public class TimeGapStyleBinding extends AbstractTimeGapStyleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnConfirm, 1);
        sViewsWithIds.put(R.id.chbLoopPlayback, 2);
        sViewsWithIds.put(R.id.flClose, 3);
        sViewsWithIds.put(R.id.imgViewStyleLeft, 4);
        sViewsWithIds.put(R.id.imgViewStyleRight, 5);
        sViewsWithIds.put(R.id.imgViewTimeGapLeft, 6);
        sViewsWithIds.put(R.id.imgViewTimeGapRight, 7);
        sViewsWithIds.put(R.id.txtViewStyle, 8);
        // Indexes 1 to 9 must stay in step with the casts in the private constructor; for example,
        // txtViewTimeGap at 9 is read as bindings[9] and cast to TextView.
        sViewsWithIds.put(R.id.txtViewTimeGap, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public TimeGapStyleBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 = root plus nine ids, so the highest index used, 9, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TimeGapStyleBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called as the last step, after mboundView0 is assigned, so the rebind it schedules sees
        // every field set.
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
                // Any nonzero flag means a rebind is still queued.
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
