/*
 * Binds a seven-slot view tree to TitleCardBaseBinding. sViewIds maps six ids to slots 1 to 6, and
 * mapBindings fills the array from the root. The private constructor casts the slots into the
 * inherited fields in the base parameter order. With no variables or observed fields, a bind pass
 * only clears the dirty flags.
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

public class TitleCardBinding extends TitleCardBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;
    /**
     * Slot 0, the root; the inherited rootLayout holds a different view, bindings[5].
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public TitleCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the root slot plus slots 1 to 6; a new id at slot 7 would need a count of
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewIds));
    }

    private TitleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: rootLayout gets slot 5 (clMore), moreImage slot 6 (ivMore), countText
        // slot 4 (tvCount) and titleText slot 3 (tvTitle), so the text views arrive in reverse
        // slot order.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[5]
                , (CardView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on root, so DataBindingUtil.getBinding(root) can return it.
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
        // Reads and resets the flags under the monitor that invalidateAll also holds;
        // executeBindings updates no view.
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
        sViewIds.put(R.id.clMore, 5);
        sViewIds.put(R.id.ivMore, 6);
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
