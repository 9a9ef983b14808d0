/*
 * Binds the recycle bin layout by letting mapBindings place its views into a fifteen-slot array,
 * then casting each slot into the parent constructor's typed parameters. The layout has no
 * variables or observed fields, so binding state reduces to one dirty flag. invalidateAll sets it
 * and requests a rebind, executeBindings takes and clears it, and hasPendingBindings reports
 * whether it is set.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

public class RecycleBinBindingImpl extends RecycleBinBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fourteen ids take slots 1 to 14 and the root takes slot 0, which is why mapBindings
        // receives 15. Adding or removing a view means changing both this map and that count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbToolbar, 1);
        sViewsWithIds.put(R.id.rlBack, 2);
        sViewsWithIds.put(R.id.ibBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.ivEditMode, 5);
        sViewsWithIds.put(R.id.ivSelectAll, 6);
        sViewsWithIds.put(R.id.flBottomParent, 7);
        sViewsWithIds.put(R.id.llBtnContainer, 8);
        sViewsWithIds.put(R.id.btnUnRecycle, 9);
        sViewsWithIds.put(R.id.btnDelete, 10);
        sViewsWithIds.put(R.id.flRecyclerView, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.flEmptyContainer, 13);
        sViewsWithIds.put(R.id.txtViewEmpTipsTop, 14);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Initialised to -1, which is nonzero, so the binding is pending until the constructor's
     * invalidateAll sets 0x1 and executeBindings later sets 0.
     */
    private long dirtyFlags = -1;
    public RecycleBinBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RecycleBinBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. deleteButton takes slot
        // 10 (btnDelete) before unRecycleButton in slot 9 (btnUnRecycle). emptyContainer takes
        // slot 13, and the recycler wrapper takes slot 11. Same-typed pairs would survive a wrong
        // slot here without a cast failure.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            );
        // The top-level ConstraintLayout from slot 0 is kept privately, apart from the parent's
        // public view fields.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier value with a single bit. The flag's only meaning is
                // nonzero versus zero, so repeated calls just keep it pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing inside the lock means an invalidateAll racing with this call either
        // lands first or leaves the flag set for another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, since no variables exist to receive a value.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
