/*
 * Supplies ProfileBinding with views from an inflated root. mapBindings scans the hierarchy once
 * into a ten-slot array, with the tagged root in slot 0 and nine ids in slots 1 to 9. The private
 * constructor casts those nine into the base fields and keeps slot 0 privately. Afterwards the
 * binding is attached to the root and marked dirty; with no variables or observed fields, rebinds
 * only clear that flag.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

/**
 * Binds layout_widget_me3_userlogin: the root carries the tag
 * "layout/layout_widget_me3_userlogin_0", every other view is found by its id.
 */
public class ProfileBindingImpl extends ProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each put pairs an id with the slot the private constructor reads; for example,
     * R.id.userInfoLayout at 7 is cast to RelativeLayout, so changing one side without the other
     * misassigns a view or fails the cast.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countText, 1);
        sViewsWithIds.put(R.id.daysText, 2);
        sViewsWithIds.put(R.id.emailText, 3);
        sViewsWithIds.put(R.id.portraitCard, 4);
        sViewsWithIds.put(R.id.portraitImage, 5);
        sViewsWithIds.put(R.id.settingsImage, 6);
        sViewsWithIds.put(R.id.userInfoLayout, 7);
        sViewsWithIds.put(R.id.userNameText, 8);
        sViewsWithIds.put(R.id.vipTypeImage, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ProfileBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is slot 0 for the root plus nine ids; an id not present in the layout leaves its slot
        // null, and that null is what the matching base field receives.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Posts a rebind request so executeBindings runs later and clears the flag.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // nothing is bound: no variables, no expressions
    }
}
