/*
 * Binds a recycle-bin layout to the views MediaSelectionBinding takes: thirteen view ids map to
 * slots 1 to 13, mapBindings fills a fourteen-slot array, and the private constructor casts and
 * passes them, keeping the RelativeLayout in slot 0. Unlike RecycleBinTipsBinding, its table has
 * no ivRemoveAll or txtViewTips entry, though both share the ids of their common views. Nothing is
 * bound to variables, so rebinds only reset the dirty flags.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torlevo.keepsafe.R;

public class RecycleBinBinding2 extends MediaSelectionBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.flTopContainer, 1);
        sViewsWithIds.put(R.id.appbar_layout_toolbar, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.ivModify, 4);
        sViewsWithIds.put(R.id.llSelection, 5);
        sViewsWithIds.put(R.id.selectionView, 6);
        sViewsWithIds.put(R.id.frBottomContainer, 7);
        sViewsWithIds.put(R.id.llBtnContainer, 8);
        sViewsWithIds.put(R.id.btnUnRecycle, 9);
        sViewsWithIds.put(R.id.btnDelete, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.flEmptyContainer, 12);
        sViewsWithIds.put(R.id.txtViewEmpTipsTop, 13);
    }

    public RecycleBinBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 covers slot 0 for the root plus slots 1 to 13 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private RecycleBinBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows MediaSelectionBinding's constructor: bindings[10] (btnDelete) comes before
        // bindings[9] (btnUnRecycle), and txtViewEmpTipsTop in slot 13 is the last argument.
        super(bindingComponent, root, 0
                , (android.support.v7.widget.Toolbar) bindings[2]
                , (android.widget.Button) bindings[10]
                , (android.widget.Button) bindings[9]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[5]
                , (android.support.v7.widget.RecyclerView) bindings[11]
                , (com.torlevo.widget.SelectionHelperView) bindings[6]
                , (android.widget.TextView) bindings[13]
                );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Drops the layout tag that mapping read from the root view.
        this.rootLayout.setTag(null);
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused with false, so setting a variable has no effect on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered there is nothing observed; false reports that no
        // rebind is needed.
        return false;
    }
}
