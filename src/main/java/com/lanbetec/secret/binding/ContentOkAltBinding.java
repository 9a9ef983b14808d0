/*
 * Binds a layout with a RelativeLayout root, an ImageView with id imgContent and a Button with id
 * btnOk. The two ids go to slots 1 and 2, and mapBindings fills a three-slot array. The private
 * constructor passes slots 2 and 1 to the base as okButton and contentView, and keeps slot 0 in
 * its own private rootLayout field. mDirtyFlags tracks whether a rebind is pending; setVariable
 * and onFieldChange return false, so nothing else triggers one.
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

public class ContentOkAltBinding extends ContentOkAltBindingBase {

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

/**
 * Private to this class, so callers reach only the two base-class views through fields, not the
 * root layout.
 */
@NonNull
private final RelativeLayout rootLayout;

    public ContentOkAltBinding(@Nullable android.databinding.DataBindingComponent component,
                          @NonNull View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private ContentOkAltBinding(android.databinding.DataBindingComponent component,
                           View root,
                           Object[] bindings) {
        super(component, root, 0
                , (Button) bindings[2]
                , (ImageView) bindings[1]
        );


        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        // Sets mDirtyFlags to 1 and asks the framework to rebind, so hasPendingBindings is true
        // right after construction.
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
