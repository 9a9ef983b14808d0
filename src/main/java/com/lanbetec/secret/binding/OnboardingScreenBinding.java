/*
 * Binds a ConstraintLayout onboarding screen to OnboardingBaseBinding. The public constructor has
 * mapBindings fill a thirteen-slot array, with the root in slot 0 and the twelve views listed in
 * the static table in slots 1 to 12. The private constructor casts each slot to the type that the
 * matching base parameter expects and passes them in parameter order. Since nothing is bound to
 * data, the dirty flag alone tracks pending work: invalidateAll sets it, hasPendingBindings reads
 * it and executeBindings clears it under the object's lock.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.login.widget.LoginButton;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.login.widget.CustomViewPager;

public class OnboardingScreenBinding extends OnboardingBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indexes are read by the casts in the private constructor. For example, fbLoginButton
        // maps to 6, and bindings[6] is cast to LoginButton as the first view argument.
        sViewsWithIds.put(R.id.flSkip, 1);
        sViewsWithIds.put(R.id.txtViewSkip, 2);
        sViewsWithIds.put(R.id.flLoginWithEmail, 3);
        sViewsWithIds.put(R.id.imgViewEmail, 4);
        sViewsWithIds.put(R.id.flLoginWithFacebook, 5);
        sViewsWithIds.put(R.id.fbLoginButton, 6);
        sViewsWithIds.put(R.id.imgViewFacebook, 7);
        sViewsWithIds.put(R.id.flLoginWithGoogle, 8);
        sViewsWithIds.put(R.id.imgViewGoogle, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
        sViewsWithIds.put(R.id.frPageIndicator, 11);
        sViewsWithIds.put(R.id.imgViewIndicator, 12);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * -1 has every bit set, so hasPendingBindings is true from creation until executeBindings
     * first zeroes it.
     */
    private long mDirtyFlags = -1;

    public OnboardingScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus twelve ids, leaving 12 as the largest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OnboardingScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five FrameLayout arguments come from slots 3, 5, 8, 1 and 11 in that order, matching
        // the base parameters for the email, Facebook, Google, skip and page-indicator containers.
        super(bindingComponent, root, 0
            , (LoginButton) bindings[6]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[11]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (ImageView) bindings[12]
            , (TextView) bindings[2]
            , (CustomViewPager) bindings[10]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears any tag the layout gave the root after mapBindings has found it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the screen starts with one pending pass.
        invalidateAll();
    }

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
        // the layout has no bound variables, so only the dirty flags are cleared
        long dirtyFlags;
        // Takes and zeroes the flag under the lock, so it cannot race with invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, because no observable fields are registered when the local field count is
        // 0.
        return false;
    }
}
