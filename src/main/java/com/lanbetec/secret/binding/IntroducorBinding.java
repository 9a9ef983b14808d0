/*
 * Binds a screen whose root is a ConstraintLayout holding a Toolbar, a FrameLayout and a
 * CustomViewPager, and pulls in two included layouts: one inside the Toolbar and one inside the
 * FrameLayout. The public constructor maps the inflated tree into a six-slot array and hands the
 * typed slots to AbstractToolbarPagerBinding. It then marks everything dirty. No variables or
 * observable fields are bound here, so each rebind pass only clears this binding's flag and
 * forwards the pass to the two included bindings, bottomBar and contentLayout.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.torlevo.keepsafe.R;
import com.torlevo.ui.index.widget.CustomViewPager;

public class IntroducorBinding extends AbstractToolbarPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final FrameLayout frameLayout;

    // we initialize to -1, to set all dirty flags.
    private long mDirtyFlags = -1L;

    static {
        // Slot 1, the Toolbar, hosts the toolbar-content include placed in slot 3, and slot 2, the
        // FrameLayout, hosts the bottom-bar include placed in slot 4. The viewPager id is then
        // looked up into slot 5, so there are six slots with the root at 0.
        sIncludes 				= new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"layout_introducor_toolbar_content"}, new int[]{3}, new int[]{R.layout.layout_introducor_toolbar_content});
        sIncludes.setIncludes(2, new String[]{"layout_introducor_bottombar_content"}, new int[]{4}, new int[]{R.layout.layout_introducor_bottombar_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 5);
    }

    public IntroducorBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private IntroducorBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 2
                , (ExportShareDeleteBindingBase) bindings[4]
                , (Toolbar) bindings[1]
                , (BackTitleBindingBase) bindings[3]
                , (CustomViewPager) bindings[5]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        frameLayout = (FrameLayout) bindings[2];
        frameLayout.setTag(null);
        toolbar.setTag(null);
        setRootTag(root);
        // This runs last so that the first rebind is scheduled only after every field and child
        // binding is assigned; invalidateAll reads bottomBar and contentLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings zeroes
            // it; the constructor's initial -1 is replaced here by 0x4.
            mDirtyFlags = 0x4L;
        }
        bottomBar.invalidateAll();
        contentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clear flag on this binding is not enough, because a pending change in either include
        // also counts: with flags at 0 but contentLayout dirty, this returns true.
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // There are no expressions to evaluate here, so the read flags are only cleared, and the
        // included bindings then run their own pending work in this order.
        executeBindingsOn(bottomBar);
        executeBindingsOn(contentLayout);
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
