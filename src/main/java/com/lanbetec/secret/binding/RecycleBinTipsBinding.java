/*
 * Binds the recycle-bin layout with a tips text: fifteen view ids map to slots 1 to 15,
 * mapBindings fills a sixteen-slot array from the inflated root, and the private constructor casts
 * each slot into the AbstractRecycleBinTipsBinding fields and keeps slot 0 as the root.
 * Construction ends with invalidateAll, which sets the dirty flag and requests a rebind; with no
 * variables or observable fields, executeBindings only clears the flag.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torlevo.keepsafe.R;

public class RecycleBinTipsBinding extends AbstractRecycleBinTipsBinding  {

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
        sViewsWithIds.put(R.id.ivRemoveAll, 4);
        sViewsWithIds.put(R.id.ivModify, 5);
        sViewsWithIds.put(R.id.llSelection, 6);
        sViewsWithIds.put(R.id.selectionView, 7);
        sViewsWithIds.put(R.id.txtViewTips, 8);
        sViewsWithIds.put(R.id.frBottomContainer, 9);
        sViewsWithIds.put(R.id.llBtnContainer, 10);
        sViewsWithIds.put(R.id.btnUnRecycle, 11);
        sViewsWithIds.put(R.id.btnDelete, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.flEmptyContainer, 14);
        sViewsWithIds.put(R.id.txtViewEmpTipsTop, 15);
    }

    public RecycleBinTipsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private RecycleBinTipsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three ImageViews and two TextViews share types, so a wrong index still compiles;
        // bindings[15] goes to emptyTipsText and bindings[8] to tipsText.
        super(bindingComponent, root, 0
                , (android.support.v7.widget.Toolbar) bindings[2]
                , (android.widget.Button) bindings[12]
                , (android.widget.Button) bindings[11]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[6]
                , (android.support.v7.widget.RecyclerView) bindings[13]
                , (com.torlevo.widget.SelectionHelperView) bindings[7]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[8]
                );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Resets to the single bit 0x1 rather than all bits; any nonzero value is enough for
        // hasPendingBindings to report work.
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
        // Zeroing under the lock makes hasPendingBindings false once the pass starts; no views are
        // updated because no expressions are bound.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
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
