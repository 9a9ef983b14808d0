/*
 * Binds the main list screen: a ConstraintLayout root with a RelativeLayout, a MainRecyclerView
 * and a FrameLayout beneath it. mapBindings fills a four-slot array; slots 1 to 3 are passed to
 * the base constructor and slot 0 is kept as the root. The constructor then calls invalidateAll.
 * The dirty-flag overrides track that one pending pass while accepting no variables and observing
 * no fields.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.torlevo.keepsafe.R;
import com.torlevo.widget.MainRecyclerView;

public class MainListBinding extends AbstractMainListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Only slots 2 and 3 are found by ID. Slot 1 has no entry here, so mapBindings fills it
        // from the view's tag, which is why the constructor clears that view's tag too.
        viewsWithIds.put(R.id.rl_directory, 2);
        viewsWithIds.put(R.id.flAdContainer, 3);
    }

    public MainListBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                includes, viewsWithIds));
    }
    private MainListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes adContainer, slot 2 (the view with ID rl_directory) becomes
        // mainRecyclerView, and slot 1 becomes directoryList.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (MainRecyclerView) bindings[2]
            , (RelativeLayout) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.directoryList.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
