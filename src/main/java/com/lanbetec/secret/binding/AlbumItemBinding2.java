/*
 * Binds an eight-slot view tree rooted at a CardView to the fields of AlbumItemBaseBinding.
 * sViewIds maps seven ids to slots 1 to 7, mapBindings fills the slot array from the root, and the
 * private constructor casts the slots and passes them up. With no variables or observed fields, a
 * bind pass only clears the dirty flags.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class AlbumItemBinding2 extends AlbumItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;
    @NonNull
    private final CardView cardView;
    /**
     * Begins at -1L, with all bits set, so the binding reads as pending from creation;
     * invalidateAll sets it to 1 and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public AlbumItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewIds));
    }

    private AlbumItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Text slots are not passed in id-table order: slot 6 (tvName) becomes nameText and slot 7
        // (tvCount) becomes countText, while slot 5 (viewMask) goes last as maskView.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[3]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (View) bindings[5]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        // Records this binding on the root view, so DataBindingUtil.getBinding(root) can return
        // it.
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
            // Worked case: right after construction the flags are 1, so this returns true until
            // the scheduled executeBindings sets them to 0.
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
        sViewIds.put(R.id.ivCover, 2);
        sViewIds.put(R.id.clMore, 3);
        sViewIds.put(R.id.ivMore, 4);
        sViewIds.put(R.id.viewMask, 5);
        sViewIds.put(R.id.tvName, 6);
        sViewIds.put(R.id.tvCount, 7);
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
