/*
 * Concrete binding for the cover item layout, whose root is a LinearLayout. Construction maps the
 * view tree into an array, casts the slots into the base fields, clears the root's layout tag,
 * links the root to this binding and requests a first rebind. With nothing bound, the rebind only
 * zeroes the dirty flags.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class CoverItemBindingImpl extends CoverItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 are fixed per view id, and the private constructor reads each slot by the
        // same number, so any renumbering here must be matched in its casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_content, 1);
        sViewsWithIds.put(R.id.iv_profile, 2);
        sViewsWithIds.put(R.id.view_cover, 3);
        sViewsWithIds.put(R.id.tv_directory_name, 4);
        sViewsWithIds.put(R.id.tv_file_count, 5);
    }
    /**
     * All bits start set, so hasPendingBindings() is true until the first executeBindings().
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    // ==================================== Constructors =====================================================================
    public CoverItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // 6 slots: the root at 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CoverItemBindingImpl(final android.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0 // variables
        , (CardView) bindings[1], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[5], (View) bindings[3]);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // data binding update all
        invalidateAll();
    }

    /**
     * Flags all bindings as dirty and requests a rebind.
     */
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
        // Nothing is bound, so only the dirty flags are cleared.
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            // Zeroing the flags is what turns hasPendingBindings() false until the next
            // invalidateAll().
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
