/*
 * Binds a progress layout: a LinearLayout root holding a BGAProgressBar and two TextViews.
 * mapBindings fills a four-slot array by ID. The private constructor passes slots 1, 3 and 2 to
 * ProgressDialogBinding, keeps slot 0 as the root and calls invalidateAll. The dirty-flag
 * overrides track that pending pass; the class accepts no variables and observes no fields.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlevo.keepsafe.R;
import com.torlevo.widget.BGAProgressBar;

public class ProgressStatusBinding extends ProgressDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        viewsWithIds.put(R.id.pg_bar, 1);
        viewsWithIds.put(R.id.tv_title_tip, 2);
        viewsWithIds.put(R.id.tv_status, 3);
    }

    public ProgressStatusBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                includes, viewsWithIds));
    }
    private ProgressStatusBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The TextViews go in as slot 3 (ID tv_status), then slot 2 (ID tv_title_tip). Both share
        // a type, so reordering them here would still compile.
        super(bindingComponent, root, 0
            , (BGAProgressBar) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 0x1 under the lock, so hasPendingBindings reports true, then asks the
     * framework to schedule a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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
