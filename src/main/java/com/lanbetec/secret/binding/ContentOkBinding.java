/*
 * Binds a layout with a RelativeLayout root, an ImageView with id imgContent and a Button with id
 * btnOk. mapBindings places these in a three-slot array using the static id table. The private
 * constructor gives slots 2 and 1 to ContentOkBindingBase as okButton and contentView, and keeps
 * slot 0 as its private rootLayout. Only mDirtyFlags changes after construction: invalidateAll
 * raises it and executeBindings clears it.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torlevo.keepsafe.R;

public class ContentOkBinding extends ContentOkBindingBase {

@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // view ids
@Nullable
private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // end view ids
static {
        sViewsWithIds.put(R.id.imgContent, 1);
        sViewsWithIds.put(R.id.btnOk, 2);
    }

    private long mDirtyFlags = -1L;

@NonNull
private final RelativeLayout rootLayout;

    public ContentOkBinding(@Nullable android.databinding.DataBindingComponent component,
                          @NonNull View root) {
        // Three slots: 0 for the root, 1 for imgContent and 2 for btnOk, matching the static
        // block.
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private ContentOkBinding(android.databinding.DataBindingComponent component,
                           View root,
                           Object[] bindings) {
        super(component, root, 0
                , (Button) bindings[2]
                , (ImageView) bindings[1]
        );


        // The cast requires the root of the layout to be a RelativeLayout.
        rootLayout = (RelativeLayout) bindings[0];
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
            // Reading and clearing happen under one lock, so an invalidateAll on another thread
            // cannot fall between them and then be overwritten with 0.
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
