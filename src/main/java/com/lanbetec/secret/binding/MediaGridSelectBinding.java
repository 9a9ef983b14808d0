/*
 * Binds a selectable media grid cell with a CardView in slot 0, collecting six views in one pass
 * of mapBindings and casting them into AbstractMediaGridSelectBinding's fields. The binding then
 * clears that card's tag, stores itself on the root and asks for a rebind; since no variables or
 * expressions exist, each rebind just returns the dirty flags to zero. Its id map differs from the
 * grid item's only in using iv_selected for slot 3.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torlevo.keepsafe.R;

public class MediaGridSelectBinding extends AbstractMediaGridSelectBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_content, 1);
        sViewsWithIds.put(R.id.rl_file_selector, 2);
        sViewsWithIds.put(R.id.iv_selected, 3);
        sViewsWithIds.put(R.id.iv_pic_preview, 4);
        sViewsWithIds.put(R.id.iv_medial_play, 5);
    }

    /**
     * Starts fully set; the constructor's invalidateAll leaves exactly 1.
     */
    private long mDirtyFlags = -1L;

    public MediaGridSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MediaGridSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0], (ImageView) bindings[1], (ImageView) bindings[5]
                , (ImageView) bindings[4], (ImageView) bindings[3], (RelativeLayout) bindings[2]);
        this.cardContainer.setTag(null);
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
        // The flags are read and zeroed together under the lock, so an invalidateAll landing after
        // this block sets them again and is seen by the next pass.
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
