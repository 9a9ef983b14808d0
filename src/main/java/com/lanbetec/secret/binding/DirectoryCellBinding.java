/*
 * Binds a five-view directory cell layout that has no variables or expressions. The public
 * constructor has mapBindings walk the root view once into an array, and the private constructor
 * gives slots 1 to 4 to the base-class fields, keeps the outer FrameLayout from slot 0, then tags
 * the root and queues a first rebind. The only state is the dirty flag word: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reads it, each under the object's lock.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class DirectoryCellBinding extends AbstractDirectoryCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each view id gets a slot in the array built by mapBindings; slot 0 is left for the root,
        // found by its tag, so the count passed below is the top slot plus one, 4 + 1 = 5.
        sViewsWithIds.put(R.id.imgViewDirectory, 1);
        sViewsWithIds.put(R.id.txtViewDirectoryName, 2);
        sViewsWithIds.put(R.id.imgViewFlag, 3);
        sViewsWithIds.put(R.id.viewGap, 4);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;

    public DirectoryCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 5, sIncludes, sViewsWithIds));
    }

    private DirectoryCellBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0, (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]
                , (View) bindings[4]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root_);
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
