/*
 * Binds a layout whose ConstraintLayout root holds three ImageViews with ids imgExport,
 * imgViewShare and imgViewDelete. The static block puts them in slots 1, 2 and 3, and mapBindings
 * fills a four-slot array. The private constructor reorders the slots to match the base
 * constructor's parameters, then clears the root's tag, tags the root and calls invalidateAll.
 * hasPendingBindings reports mDirtyFlags, which executeBindings resets.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.torlevo.keepsafe.R;

public class ExportShareDeleteBinding extends ExportShareDeleteBindingBase {

@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // view ids
@Nullable
private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // end view ids
static {
        sViewsWithIds.put(R.id.imgExport, 1);
        sViewsWithIds.put(R.id.imgViewShare, 2);
        sViewsWithIds.put(R.id.imgViewDelete, 3);
    }

    private long mDirtyFlags = -1L;

    public ExportShareDeleteBinding(@Nullable android.databinding.DataBindingComponent component,
                          @NonNull View root) {
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private ExportShareDeleteBinding(android.databinding.DataBindingComponent component,
                           View root,
                           Object[] bindings) {
        // The base takes rootLayout, exportView, deleteView, shareView, so the slots go in as 0,
        // 1, 3, 2: imgViewDelete in slot 3 becomes deleteView and imgViewShare in slot 2 becomes
        // shareView.
        super(component, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
        );


        // rootLayout is the base-class field just set from slot 0.
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x1L;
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
        long dirtyFlags;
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
