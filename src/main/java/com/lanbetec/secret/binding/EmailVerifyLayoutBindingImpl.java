/*
 * Builds the email-verification binding from an inflated layout. The static table gives each of
 * fourteen view ids a slot from 1 to 14. The public constructor has mapBindings walk the view tree
 * into a fifteen-slot array, with the ConstraintLayout root in slot 0. The private constructor
 * casts each slot to its view type and hands them to the parent in its parameter order. No
 * variables or observables exist, so the dirty flag only records that a rebind was requested, and
 * a rebind changes no view.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class EmailVerifyLayoutBindingImpl extends EmailVerifyLayoutBinding  {

    /**
     * No included layouts, so nothing in this tree is bound through a nested binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbToolbar, 1);
        sViewsWithIds.put(R.id.rlBack, 2);
        sViewsWithIds.put(R.id.ibBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.txtViewSkip, 5);
        sViewsWithIds.put(R.id.imgViewLogo, 6);
        sViewsWithIds.put(R.id.txtViewAppName, 7);
        sViewsWithIds.put(R.id.txtViewSlogan, 8);
        sViewsWithIds.put(R.id.edtEmail, 9);
        sViewsWithIds.put(R.id.txtViewSend, 10);
        sViewsWithIds.put(R.id.viewGap, 11);
        sViewsWithIds.put(R.id.edtVerifyCode, 12);
        sViewsWithIds.put(R.id.viewGap1, 13);
        sViewsWithIds.put(R.id.btnConfirm, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout clRoot;

    private long mDirtyFlags = -1L;
    public EmailVerifyLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the fourteen id slots plus the root in slot 0. It must stay one greater than the
        // highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private EmailVerifyLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Example: btnConfirm's id is given slot 14
        // above, so bindings[14] is cast to Button and passed as the first view argument.
        super(bindingComponent, root, 0
            , (Button) bindings[14]
            , (EditText) bindings[9]
            , (EditText) bindings[12]
            , (ImageButton) bindings[3]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[2]
            , (Toolbar) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (View) bindings[11]
            , (View) bindings[13]
            );
        this.clRoot = (ConstraintLayout) bindings[0];
        // Clears the tag the lookup used to find the root, leaving the view's tag free for other
        // uses.
        this.clRoot.setTag(null);
        // Attaches this binding to the root view so it can later be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag is enough because the layout binds no expressions. Setting it makes
                // hasPendingBindings report true until the next executeBindings.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means an invalidateAll racing with this pass is
            // either consumed now or left set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the caller that this layout declares no variable with that id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
