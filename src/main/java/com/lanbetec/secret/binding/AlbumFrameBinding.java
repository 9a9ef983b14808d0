/*
 * Binds a nine-slot view tree to the fields of AlbumFrameBaseBinding. The static sViewIds table
 * maps view ids to array slots, mapBindings fills the array from the root, and the private
 * constructor casts each slot into a base-class field. The layout declares no variables or
 * observed fields, so a bind pass only clears the dirty flags. Construction still calls
 * invalidateAll so that the first pass is scheduled.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class AlbumFrameBinding extends AlbumFrameBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;
    @NonNull
    private final FrameLayout rootFrame;
    /**
     * Starts at -1L, with every bit set, so hasPendingBindings reports true even before
     * invalidateAll narrows it to 1. It is read and written only under this object's monitor.
     */
    private long mDirtyFlags = -1L;

    public AlbumFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 sizes the slot array: slot 0 for the root plus slots 1 to 8 from sViewIds,
        // so a new id entry needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewIds));
    }

    private AlbumFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (clParent) becomes parentLayout and slot 7 (clMore) becomes moreLayout. A slot
        // that holds a view of another type fails its cast with ClassCastException during
        // construction.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[7]
                , (CardView) bindings[2]
                , (FrameLayout) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Requests the first rebind.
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
    //flag mapping
        // flag 0 (0x1L): null
    // flag mapping end

    static {
        sIncludes = null;
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.clParent, 1);
        sViewIds.put(R.id.cvCover, 2);
        sViewIds.put(R.id.frCover, 3);
        sViewIds.put(R.id.ivCover, 4);
        sViewIds.put(R.id.tvName, 5);
        sViewIds.put(R.id.tvCount, 6);
        sViewIds.put(R.id.clMore, 7);
        sViewIds.put(R.id.ivMore, 8);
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
