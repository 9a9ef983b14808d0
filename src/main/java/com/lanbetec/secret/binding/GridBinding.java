/*
 * Binds a seven-slot view tree rooted at a CardView to GridBaseBinding. sViewIds maps six ids to
 * slots 1 to 6, mapBindings fills the array from the root, and the private constructor casts the
 * slots into the inherited fields. No variables or observed fields exist, so a bind pass only
 * clears the dirty flags.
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

import com.torlevo.keepsafe.R;

public class GridBinding extends GridBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;
    @NonNull
    private final CardView cardView;
    private long mDirtyFlags = -1L;

    public GridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the root slot plus slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewIds));
    }

    private GridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order: selectedImage is slot 6
        // (imgViewSelected), coverImage slot 1, magnifyImage slot 3 (ivMagnift), selectFlagImage
        // slot 2 and videoFlagImage slot 4.
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (View) bindings[5]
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
        // Reads and resets the flags under the monitor that invalidateAll also holds, so the two
        // never interleave.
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
        sViewIds.put(R.id.ivCover, 1);
        sViewIds.put(R.id.ivSelectFlag, 2);
        sViewIds.put(R.id.ivMagnift, 3);
        sViewIds.put(R.id.ivVideoFlag, 4);
        sViewIds.put(R.id.viewMask, 5);
        sViewIds.put(R.id.imgViewSelected, 6);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any variable id, since no variable is declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
