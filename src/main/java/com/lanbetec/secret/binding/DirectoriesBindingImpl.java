/*
 * Binds a layout holding a list and one text view to the RecyclerTextBinding shape, with no
 * binding expressions. The constructor maps three slots from the root and passes the list and text
 * slots to the base. It keeps the root ConstraintLayout here, since the base has no field for it.
 * invalidateAll sets the lock-guarded dirty flag, hasPendingBindings reads it and executeBindings
 * clears it.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class DirectoriesBindingImpl extends RecyclerTextBinding {

    // Included layouts
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    // Views with ids
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    static {
        // R.id.rl_directories fills slot 1 and becomes recyclerView. R.id.tvSave fills slot 2 and
        // becomes titleView.
        sViewsWithIds.put(R.id.rl_directories, 1);
        sViewsWithIds.put(R.id.tvSave, 2);
    }

    @NonNull
    private final ConstraintLayout mRoot;

    // Ctor.
    public DirectoriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root slot plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DirectoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[1],
                (TextView) bindings[2]);
        // Slot 0 holds the root. If the layout's root is not a ConstraintLayout, this cast throws
        // ClassCastException.
        this.mRoot = (ConstraintLayout) bindings[0];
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
        // No variable id is accepted, because the layout binds none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
