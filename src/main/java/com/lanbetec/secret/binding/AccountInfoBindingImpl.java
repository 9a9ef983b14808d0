/*
 * Binds the account screen without variables or expressions: the public constructor has
 * mapBindings fill a thirteen-slot array, slot 0 the root RelativeLayout and slots 1 to 12 the
 * views listed in sViewsWithIds, and slots 1 to 12 go to AccountLayoutBinding. Afterwards one
 * dirty bit is tracked; invalidateAll sets it and requests a rebind, and executeBindings clears it
 * without touching any view.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

/**
 * Binds activity_user_info: the root carries the tag "layout/activity_user_info_0", every other
 * view is found by its id.
 */
public class AccountInfoBindingImpl extends AccountLayoutBinding {

    /**
     * No included layouts, so mapBindings looks only at views of this layout itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the bindings slot mapBindings fills for that id, and must equal the index
        // cast in the private constructor, e.g. tvTitle goes to slot 6 and is passed as the
        // TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnLogin, 1);
        sViewsWithIds.put(R.id.loginButton, 2);
        sViewsWithIds.put(R.id.ibBack, 3);
        sViewsWithIds.put(R.id.rlBack, 4);
        sViewsWithIds.put(R.id.tbToolbar, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.userInfoWidget1, 7);
        sViewsWithIds.put(R.id.userInfoWidget2, 8);
        sViewsWithIds.put(R.id.userInfoWidget3, 9);
        sViewsWithIds.put(R.id.userInfoWidget4, 10);
        sViewsWithIds.put(R.id.userInfoWidget5, 11);
        sViewsWithIds.put(R.id.userInfoWidget6, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts with all bits set but is set to 0x1 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AccountInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root in slot 0 plus twelve id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private AccountInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, as nothing observable is bound; each cast
        // throws ClassCastException at construction if the view under that id has another type.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.facebook.login.widget.LoginButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.torlevo.ui.user.info.widget.UserInfoWidget) bindings[7]
            , (com.torlevo.ui.user.info.widget.UserInfoWidget) bindings[8]
            , (com.torlevo.ui.user.info.widget.UserInfoWidget) bindings[9]
            , (com.torlevo.ui.user.info.widget.UserInfoWidget) bindings[10]
            , (com.torlevo.ui.user.info.widget.UserInfoWidget) bindings[11]
            , (com.torlevo.ui.user.info.widget.UserInfoWidget) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // After mapBindings has read the layout tag, the root's tag is cleared, and setRootTag
        // then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under the same lock in invalidateAll, hasPendingBindings
        // and executeBindings, so none sees a half-done update.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between an invalidateAll and the next executeBindings, false afterwards.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused with false, meaning it was not
        // set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields registered, there is no change to react to and nothing to
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step keeps hasPendingBindings false
        // afterwards; the copied value drives no view.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // nothing is bound: no variables, no expressions
    }
}
