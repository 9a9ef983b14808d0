package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.torlevo.keepsafe.R;

/**
 * Binds a selectable item whose root is a CardView, kept in rootCard. No variables are bound.
 */
public class SelectableItemBindingImpl2 extends SelectableItemBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 4. Slot 0 is the root CardView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clParent, 1);
        sViewsWithIds.put(R.id.ivCover, 2);
        sViewsWithIds.put(R.id.clSelectFlag, 3);
        sViewsWithIds.put(R.id.ivSelectFlag, 4);
    }
    /**
     * All bits start set, so hasPendingBindings() is true until executeBindings() first clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CardView rootCard;
    // ==================================== Constructors =====================================================================
    public SelectableItemBindingImpl2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // Size 5 is the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SelectableItemBindingImpl2(final android.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments are in parameter order: slot 3 goes second as selectFlagLayout, and slot 2
        // goes third as coverImage.
        super(bindingComponent, root, 0 // variables
            ,(ConstraintLayout) bindings[1], (ConstraintLayout) bindings[3], (ImageView) bindings[2], (ImageView) bindings[4] );
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        // data binding update all
        invalidateAll();
    }

    /**
     * Flags all bindings as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        // The lock keeps the 64-bit write atomic and visible to hasPendingBindings() and executeBindings() on other threads.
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
        // Nothing is bound, so only the dirty flags are cleared.
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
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
