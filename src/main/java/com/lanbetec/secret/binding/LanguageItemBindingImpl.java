package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

/**
 * Binds a row layout with a RelativeLayout root and four id-tagged children. No variables are
 * bound, so a rebind only resets the dirty state.
 */
public class LanguageItemBindingImpl extends AbstractFooterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array from mapBindings. Slot 0 is the root, so
        // these ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llContent, 1);
        sViewsWithIds.put(R.id.tvLanguage, 2);
        sViewsWithIds.put(R.id.ivLanguage, 3);
        sViewsWithIds.put(R.id.viewLine, 4);
    }
    /**
     * Every bit starts set, so hasPendingBindings() reports pending work from construction until the first executeBindings()
     * clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mRootLayout;
    // ==================================== Constructors =====================================================================
    public LanguageItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // Size 5 is the root plus four ids. It must stay one above the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LanguageItemBindingImpl(final android.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0 // variables
        , (ImageView) bindings[3], (LinearLayout) bindings[1], (TextView) bindings[2], (View) bindings[4]);
        this.mRootLayout = (RelativeLayout) bindings[0];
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
        // The lock makes the 64-bit write atomic and visible to hasPendingBindings() and executeBindings() on other threads.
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
