/*
 * Binds a directory item layout whose root is a ConstraintLayout and which declares no variables.
 * mapBindings collects the root into slot 0 and four views found by id into slots 1 to 4; the
 * private constructor casts those slots into the fields of AbstractDirectoryItemBinding, clears
 * the root's tag, attaches itself to the root and queues a rebind. After that, rebinding only
 * clears the dirty flag, since no expressions write to the views.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class DirectoryItemBinding3 extends AbstractDirectoryItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.flCover, 1);
        sViewsWithIds.put(R.id.iv_directory_cover, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvCount, 4);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 1; any non-zero
     * value reports pending bindings.
     */
    private long mDirtyFlags = -1L;

    public DirectoryItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DirectoryItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ImageView) bindings[2], (ConstraintLayout) bindings[0]
                , (TextView) bindings[4], (TextView) bindings[3]);
        // rootLayout is the base-class field filled from slot 0 just above, so it is already set
        // when its tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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
