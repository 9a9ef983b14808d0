/*
 * Binds a six-slot view tree rooted at a FrameLayout to CoverTitleBaseBinding. sViewIds maps five
 * ids to slots 1 to 5, and mapBindings fills the array. The private constructor casts the slots
 * into the inherited fields in the base constructor's parameter order. No variables or observed
 * fields exist, so a bind pass only clears the dirty flags.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class CoverTitleBinding extends CoverTitleBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;
    @NonNull
    private final FrameLayout rootFrame;
    private long mDirtyFlags = -1L;

    public CoverTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the root slot plus slots 1 to 5; adding an id at slot 6 would need a
        // count of 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }

    private CoverTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // selectImage is slot 5 (ivSelectFlag) even though it is the third argument, while
        // titleText and countText are slots 3 (tvTitle) and 4 (tvCount).
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the plain tag on the root FrameLayout; setRootTag then records this binding on
        // root.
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
        sViewIds.put(R.id.cvCover, 1);
        sViewIds.put(R.id.ivCover, 2);
        sViewIds.put(R.id.tvTitle, 3);
        sViewIds.put(R.id.tvCount, 4);
        sViewIds.put(R.id.ivSelectFlag, 5);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id by returning false, since no variable is declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
