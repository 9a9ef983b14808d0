/*
 * Binds a two-slot view tree rooted at a CardView to EmptyViewBinding. sViewIds maps the rlParent
 * id to slot 1, which the private constructor casts to RelativeLayout and passes to the superclass
 * constructor. No variables or observed fields are declared, so invalidateAll only schedules a
 * pass that clears the dirty flags.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.torlevo.keepsafe.R;

public class CardRelativeBinding extends EmptyViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;
    @NonNull
    private final CardView cardView;
    /**
     * Starts at -1L, so the binding reports pending bindings from the first moment; invalidateAll
     * narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public CardRelativeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 gives slot 0 to the CardView root and slot 1 to rlParent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewIds));
    }

    private CardRelativeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the rlParent view is not a RelativeLayout, this cast throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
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
        sViewIds.put(R.id.rlParent, 1);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every variable id, since there is no variable to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
