/*
 * Concrete binding for a ConstraintLayout-rooted layout that holds one PhotoView with id
 * photoView. It maps the inflated tree into a two-slot array, gives slot 1 to the base class and
 * keeps slot 0 as the root. There are no variables, so a rebind pass only clears the dirty flag.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;
import com.quavetia.commonlibrary.photoview.PhotoView;

public class PhotoViewAltBinding extends PhotoViewAltBaseBinding {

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
        sViewsWithIds.put(R.id.photoView, 1);
    }

    public PhotoViewAltBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Size 2 covers the root in slot 0 and photoView in slot 1. The layout's root must be a
        // ConstraintLayout, or the cast below throws ClassCastException.
        this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private PhotoViewAltBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (PhotoView) bindings[1]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // This sets the flag to 1 and asks for a rebind, so hasPendingBindings returns true until
        // the first executeBindings pass zeroes the flag.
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
