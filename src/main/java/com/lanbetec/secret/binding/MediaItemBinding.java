/*
 * Concrete binding for the media item layout: it finds seven views by id under a ConstraintLayout
 * root and passes them to MediaItemBaseBinding. No variables or observable fields exist, so the
 * binding only keeps a dirty flag that invalidateAll sets and executeBindings clears, and nothing
 * is written to the views.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class MediaItemBinding extends MediaItemBaseBinding {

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
        // Each id maps to its slot in the array that mapBindings returns. Slot 0 is the root, so
        // the seven ids take slots 1 to 7 and the array size is 8.
        sViewsWithIds 			= new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.frScroll2View, 2);
        sViewsWithIds.put(R.id.imgViewGuester, 3);
        sViewsWithIds.put(R.id.llAdParent, 4);
        sViewsWithIds.put(R.id.imgViewFace, 5);
        sViewsWithIds.put(R.id.txtView4LikeUs, 6);
        sViewsWithIds.put(R.id.flAdContainer, 7);
    }

    public MediaItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    private MediaItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order:
        // flAdContainer comes from slot 7, frScroll2View from 2, imageView from 1, and so on.
        // Swapping two views of the same type would still compile but would expose each view under
        // the wrong field.
        super(component, root, 0
                , (FrameLayout) bindings[7]
                , (FrameLayout) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[6]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        // This clears the tag that mapBindings used to find the root view, before setRootTag
        // stores the binding on it.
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
