/*
 * Binds the photo detail layout: six view ids get slots 1 to 6, mapBindings fills a seven-slot
 * array from the root, and the private constructor hands the cast views to
 * AbstractPhotoDetailBinding and keeps slot 0 as the root layout. invalidateAll then sets the
 * dirty flag and asks for a rebind, which only clears the flag because nothing is bound to
 * variables.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torlevo.keepsafe.R;

public class PhotoDetailBinding extends AbstractPhotoDetailBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    private long mDirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.imgViewBack, 3);
        sViewsWithIds.put(R.id.imgViewDetail, 4);
        sViewsWithIds.put(R.id.llDeleteContainer, 5);
        sViewsWithIds.put(R.id.llRestoreContainer, 6);
    }

    public PhotoDetailBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PhotoDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The pager is slot 1 here but the last argument, since the base constructor orders views
        // by field, not by slot.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.support.v7.widget.Toolbar) bindings[2]
                , (com.torlevo.ui.index.widget.CustomViewPager) bindings[1]
                );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing happen together under the lock, so a flag set by another thread
        // during the pass is not wiped unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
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
