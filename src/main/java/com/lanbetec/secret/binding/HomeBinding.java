/*
 * Connects the home screen's views and one included action-bar layout to typed fields. The public
 * constructor has mapBindings fill a 17-slot array: slot 0 is the root ConstraintLayout, slot 1
 * the LinearLayout holding the include, slot 2 the include's own binding, and slots 3 to 16 come
 * from the ID table. The included binding is tied to this one, so invalidateAll,
 * hasPendingBindings and executeBindings each act on it as well as on this binding's own dirty
 * flags.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torlevo.keepsafe.R;

public class HomeBinding extends com.lanbetec.secret.binding.HomeBindingBase {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The IncludedLayouts table has the same size, 17, as the bindings array.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        // For the view in slot 1, the child included under the name action_bar_main_home is
        // inflated from R.layout.action_bar_main_home. Its binding is placed in slot 2, which
        // becomes actionBarInclude.
        sIncludes.setIncludes(1, new String[] {"action_bar_main_home"},
            new int[] {2},
            new int[] {R.layout.action_bar_main_home});
        // Mapped IDs begin at slot 3, because slots 0 to 2 are taken by the root, the include's
        // parent and the include binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_root, 3);
        sViewsWithIds.put(R.id.tab_home, 4);
        sViewsWithIds.put(R.id.vp_home, 5);
        sViewsWithIds.put(R.id.f_btn, 6);
        sViewsWithIds.put(R.id.cl_float_menu, 7);
        sViewsWithIds.put(R.id.ivMenuBG, 8);
        sViewsWithIds.put(R.id.tvNewFolder, 9);
        sViewsWithIds.put(R.id.addOther, 10);
        sViewsWithIds.put(R.id.tvAddVideos, 11);
        sViewsWithIds.put(R.id.tvAddPictures, 12);
        sViewsWithIds.put(R.id.ft_new_file, 13);
        sViewsWithIds.put(R.id.ft_other_file, 14);
        sViewsWithIds.put(R.id.ft_video, 15);
        sViewsWithIds.put(R.id.ft_picture, 16);
    }
    // dirty flags
    private long mDirtyFlags = -1L;

    public HomeBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 17 covers slots 0 through 16. Unlike the other screens, sIncludes is passed here,
        // so mapBindings also creates the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private HomeBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field slot. Arguments follow the base constructor's
        // order: slot 0 is passed third as rootLayout and slot 1 twelfth as linearRootLayout.
        super(bindingComponent, root, 1
            ,(android.widget.TextView) bindings[10]
            ,(android.support.constraint.ConstraintLayout) bindings[7]
            ,(android.support.constraint.ConstraintLayout) bindings[0]
            ,(com.torlevo.widget.CustomFloatActionButton) bindings[6]
            ,(android.support.design.widget.FloatingActionButton) bindings[13]
            ,(android.support.design.widget.FloatingActionButton) bindings[14]
            ,(android.support.design.widget.FloatingActionButton) bindings[16]
            ,(android.support.design.widget.FloatingActionButton) bindings[15]
            ,(com.lanbetec.secret.binding.ItemThumbnailBinding) bindings[2]
            ,(android.widget.ImageView) bindings[8]
            ,(android.widget.RelativeLayout) bindings[3]
            ,(android.widget.LinearLayout) bindings[1]
            ,(com.quavetia.commonlibrary.widget.xtab.XTabLayout) bindings[4]
            ,(android.widget.TextView) bindings[12]
            ,(android.widget.TextView) bindings[11]
            ,(android.widget.TextView) bindings[9]
            ,(android.support.v4.view.ViewPager) bindings[5]
            );
        // rootLayout is read from the base field, so these calls need the base constructor to have
        // assigned slots 0 and 1 already. Both tags are cleared before setRootTag stores this
        // binding on root.
        this.rootLayout.setTag(null);
        this.linearRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Home uses bit 0x2 as its dirty mark. Any non-zero value counts as pending.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated before the rebind request, so the coming pass finds both
        // bindings dirty.
        actionBarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so callers wait for both bindings.
        if (actionBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work in the same pass, after this binding's flags
        // are cleared.
        executeBindingsOn(actionBarInclude);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ID is recognised, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so the one observed-field slot never causes a rebind.
        return false;
    }
}
