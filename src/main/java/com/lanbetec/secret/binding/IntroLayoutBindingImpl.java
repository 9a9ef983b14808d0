/*
 * Builds the intro binding from an inflated layout with a RelativeLayout root. The static table
 * assigns seven view ids to slots 1 to 7. mapBindings fills an eight-slot array from the view tree
 * with the root at 0. The private constructor casts each slot and passes it to the parent in
 * parameter order, then tags the root and schedules a first bind. The layout binds no variables,
 * so the dirty flag only tracks whether a rebind was requested.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlevo.keepsafe.R;
import com.torlevo.widget.FixTouchEventExceptionViewPager;

public class IntroLayoutBindingImpl extends IntroLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgViewIcon, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.imgViewBigIcon, 3);
        sViewsWithIds.put(R.id.txtViewAppName, 4);
        sViewsWithIds.put(R.id.txtViewSlogan, 5);
        sViewsWithIds.put(R.id.btnStart, 6);
        sViewsWithIds.put(R.id.txtViewPrivicy, 7);
    }
    // views
    @NonNull
    private final RelativeLayout rlRoot;

    private long mDirtyFlags = -1L;
    public IntroLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root RelativeLayout at 0 plus the seven ids at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IntroLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: txtViewPrivicy's id maps to slot 7, so bindings[7] is the fifth view argument,
        // the parameter after txtViewAppName.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (FixTouchEventExceptionViewPager) bindings[2]
            );
        this.rlRoot = (RelativeLayout) bindings[0];
        // Clears the lookup tag on the root once it has been found, so the tag is no longer
        // claimed by the binding.
        this.rlRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings is true right after
        // construction.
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
            // Any nonzero flag counts as pending; the single flag is set only by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared together under the lock, so no concurrent
            // invalidation is lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False signals that this layout has no variable with that id to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means a change to an observed field never triggers a rebind, since nothing is
        // observed.
        return false;
    }
}
