/*
 * Binds a three-view layout: a ConstraintLayout root, the ImageView with id imgViewBack and the
 * TextView with id txtViewTitle, exposed through BackTitleBindingBase's fields. The static block
 * assigns the two ids to array slots 1 and 2, and mapBindings fills a three-slot array. The
 * private constructor casts each slot into the base class before tagging the root and calling
 * invalidateAll. No variables or observable fields are bound: setVariable and onFieldChange return
 * false, and executeBindings only clears mDirtyFlags.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class BackTitleBinding extends BackTitleBindingBase {

@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // view ids
@Nullable
private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // end view ids
static {
        sViewsWithIds.put(R.id.imgViewBack, 1);
        sViewsWithIds.put(R.id.txtViewTitle, 2);
    }

    private long mDirtyFlags = -1L;

    public BackTitleBinding(@Nullable android.databinding.DataBindingComponent component,
                          @NonNull View root) {
        // The 3 must exceed the largest slot number used, here 2 for txtViewTitle, while slot 0
        // holds the root layout.
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private BackTitleBinding(android.databinding.DataBindingComponent component,
                           View root,
                           Object[] bindings) {
        super(component, root, 0
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
        );


        // Clears the tag on the view placed in slot 0, which the base has just stored as
        // rootLayout.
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
