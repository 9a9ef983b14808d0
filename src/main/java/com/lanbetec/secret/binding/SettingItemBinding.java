/*
 * Binds a settings screen layout made of a ConstraintLayout root, a top-content ConstraintLayout,
 * a back ImageView and a SettingItemView. mapBindings fills a four-slot array; slots 1 to 3 go to
 * SettingItemBindingBase, while slot 0 stays here as mboundView0. There are no variables or
 * observed fields, so rebinding only clears the lock-guarded dirty flag that invalidateAll() sets
 * at the end of construction.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torlevo.keepsafe.R;
import com.torlevo.widget.SettingItemView;

public class SettingItemBinding extends SettingItemBindingBase {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * clTopContent, ivBack and settingItemIView take slots 1, 2 and 3, leaving slot 0 for the
     * root; hence the count of 4 below.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        SettingItemBinding.viewsWithIds.put(R.id.clTopContent, 1);
        SettingItemBinding.viewsWithIds.put(R.id.ivBack, 2);
        SettingItemBinding.viewsWithIds.put(R.id.settingItemIView, 3);
    }

    private long dirtyFlags = -1L;
    /**
     * Slot 0, the actual root; the base's rootLayout field is another view.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public SettingItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private SettingItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 3 are passed in the order the base constructor declares its view
        // parameters. A different widget type at any slot throws ClassCastException.
        super(bindingComponent, root, 0, (android.support.constraint.ConstraintLayout) bindings[1], (android.widget.ImageView) bindings[2], (SettingItemView) bindings[3]);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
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
