/*
 * Concrete binding for a ConstraintLayout-rooted layout with ImageViews under the ids imgView and
 * imgViewPlay. The tree is mapped into three slots, slots 1 and 2 go to TwoImageAltBaseBinding,
 * and the root is kept locally. The binding has no variables, so setVariable rejects every id and
 * rebinding only clears the dirty flag.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.torlevo.keepsafe.R;

public class TwoImageAltBinding extends TwoImageAltBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    // we initialize to -1, to set all dirty flags.
    private long mDirtyFlags = -1L;

    static {
        sIncludes 				= null;
        sViewsWithIds 			= new SparseIntArray();
        // These slot numbers fix the constructor casts: imgView is slot 1 and imgViewPlay is slot
        // 2, both passed as ImageView in that order.
        sViewsWithIds.put(R.id.imgView, 1);
        sViewsWithIds.put(R.id.imgViewPlay, 2);
    }

    public TwoImageAltBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private TwoImageAltBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Both slots share the ImageView type, so swapping them would still compile but would
        // expose each view under the other's field name.
        super(component, root, 0
                , (ImageView)bindings[1]
                , (ImageView)bindings[2]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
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
        // no one binding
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
