/*
 * Binds a selectable list item with nine mapped views and no variables. The outer RelativeLayout
 * goes to slot 0 and eight views found by id fill slots 1 to 8; the private constructor casts
 * those eight into AbstractSelectableItemBinding's fields and keeps the outer RelativeLayout
 * privately as mboundView0. After clearing that view's tag and tagging the root with this binding,
 * it queues a rebind; rebinding only clears the dirty flag because nothing is bound to
 * expressions.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class SelectableItemBinding2 extends AbstractSelectableItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers run 1 to 8, so with the root at slot 0 the array needs 9 entries.
        sViewsWithIds.put(R.id.rlContainer, 1);
        sViewsWithIds.put(R.id.frSelectContainer, 2);
        sViewsWithIds.put(R.id.ckbChecked, 3);
        sViewsWithIds.put(R.id.cardViewContainer, 4);
        sViewsWithIds.put(R.id.imgViewCover, 5);
        sViewsWithIds.put(R.id.txtViewTitle, 6);
        sViewsWithIds.put(R.id.txtViewSize, 7);
        sViewsWithIds.put(R.id.txtViewDeleteTips, 8);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public SelectableItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SelectableItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rlContainer in slot 1 becomes the base rootLayout, which is a different RelativeLayout
        // from the outer one in slot 0.
        super(bindingComponent, root, 0, (CardView) bindings[4], (CheckBox) bindings[3], (FrameLayout) bindings[2]
                , (ImageView) bindings[5], (RelativeLayout) bindings[1], (TextView) bindings[8], (TextView) bindings[7]
                , (TextView) bindings[6]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting 1 instead of all bits is enough, since hasPendingBindings only tests for
        // non-zero.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
