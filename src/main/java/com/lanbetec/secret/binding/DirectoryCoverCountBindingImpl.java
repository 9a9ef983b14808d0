/*
 * Concrete binding for the directory cover row with a file count. Construction maps the tree into
 * a nine-slot array and casts each slot into the base fields, with the root passed as itemLayout.
 * It then clears the root's layout tag, links the root to this binding and requests a first
 * rebind. Nothing is bound, so the rebind only zeroes the dirty flags.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class DirectoryCoverCountBindingImpl extends DirectoryCoverCountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Compared with DirectoryCoverBindingImpl, the file count id takes slot 6, which pushes
        // the menu icon to 7 and the line to 8; the casts below must follow these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewTopSpace, 1);
        sViewsWithIds.put(R.id.clContent, 2);
        sViewsWithIds.put(R.id.cv_cover, 3);
        sViewsWithIds.put(R.id.iv_directory_cover, 4);
        sViewsWithIds.put(R.id.tv_directory_name, 5);
        sViewsWithIds.put(R.id.tv_file_count, 6);
        sViewsWithIds.put(R.id.ivMenu, 7);
        sViewsWithIds.put(R.id.viewLine, 8);
    }
    /**
     * All bits start set, so hasPendingBindings() is true until the first executeBindings().
     */
    private long mDirtyFlags = -1L;
    // ==================================== Constructors =====================================================================
    public DirectoryCoverCountBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // 9 slots: the root at 0 plus eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DirectoryCoverCountBindingImpl(final android.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 0, the root, becomes itemLayout, so no separate root field exists and the tag is
        // cleared through that field.
        super(bindingComponent, root, 0 // variables
            ,(ConstraintLayout) bindings[2],(CardView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[7], (LinearLayout) bindings[0],
            (TextView) bindings[5], (TextView) bindings[6],(View) bindings[8],(View) bindings[1]);
        this.itemLayout.setTag(null);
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
            // Guarded so the 64-bit store is atomic and visible to hasPendingBindings() on another
            // thread.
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The constructor registers zero variables, so every id is refused and false tells the
        // caller nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
