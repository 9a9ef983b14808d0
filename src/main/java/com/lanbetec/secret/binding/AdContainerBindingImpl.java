/*
 * Binds the ad-container layout with no expressions or variables. The static id table gives each
 * view a slot, and mapBindings fills the array from the root. The private constructor then casts
 * each slot to the base field it belongs to. invalidateAll sets one dirty flag, hasPendingBindings
 * reads it and executeBindings clears it, each under this object's lock.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlevo.keepsafe.R;
import com.torlevo.widget.AdContainerFrameLayout;
import com.torlevo.widget2.SecretWidget;

public class AdContainerBindingImpl extends AdContainerBinding {

    // Included layouts
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    // Views with ids
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 stays free for the root and the ids take slots 1 to 7. For example,
        // R.id.flAdContainer lands in bindings[6], which the constructor passes on as adContainer.
        sViewsWithIds.put(R.id.llContent, 1);
        sViewsWithIds.put(R.id.flEncrptyIndicator, 2);
        sViewsWithIds.put(R.id.secretWidget, 3);
        sViewsWithIds.put(R.id.ivDone, 4);
        sViewsWithIds.put(R.id.tvDone, 5);
        sViewsWithIds.put(R.id.flAdContainer, 6);
        sViewsWithIds.put(R.id.flRealAdContainer, 7);
    }

    // Ctor.
    public AdContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is one slot for the root plus the seven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AdContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0],
                (FrameLayout) bindings[6],
                (FrameLayout) bindings[2],
                (AdContainerFrameLayout) bindings[7],
                (ImageView) bindings[4],
                (LinearLayout) bindings[1],
                (SecretWidget) bindings[3],
                (TextView) bindings[5]);
        // The root's plain tag is cleared, and setRootTag then attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding pending right away, so a first pass is scheduled after construction.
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
        // With no expressions, only the flag is reset, so hasPendingBindings stays false until the
        // next invalidateAll.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
