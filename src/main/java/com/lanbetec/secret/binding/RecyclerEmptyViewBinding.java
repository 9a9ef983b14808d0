/*
 * Binds a ConstraintLayout root holding a RecyclerView and a WidgetMediaEmptyView, with the same
 * IDs and slots as RecyclerEmptyLayoutBinding. mapBindings builds a three-slot array; slots 1 and
 * 2 become recyclerView and emptyView in the base class and slot 0 is kept as the root.
 * invalidateAll runs last in the constructor. The overrides track one pending flag and accept no
 * variables or observed fields.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;
import com.torlevo.widget.WidgetMediaEmptyView;

public class RecyclerEmptyViewBinding extends AbstractRecyclerEmptyViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // These slot numbers must match the indices the constructor below reads and casts.
        viewsWithIds.put(R.id.recyclerView, 1);
        viewsWithIds.put(R.id.widgetMediaEmptyView, 2);
    }

    public RecyclerEmptyViewBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                includes, viewsWithIds));
    }
    private RecyclerEmptyViewBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (WidgetMediaEmptyView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Returns false for every variable ID, since this layout declares none.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
