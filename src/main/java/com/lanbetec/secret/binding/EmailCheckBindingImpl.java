/*
 * Binds a card layout whose views include a close area, tip texts, an email input, a check button,
 * divider lines, two sign-in images and a Facebook LoginButton. The public constructor collects
 * those views into a slot array, and the private one casts each slot, hands it to the base class
 * and schedules a first rebind. invalidateAll, hasPendingBindings and executeBindings share one
 * dirty-flag field under the object's lock: the first raises it, the last clears it, and the
 * middle one reports it. The layout declares no variables or observed fields, so setVariable and
 * onFieldChange refuse everything.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.login.widget.LoginButton;
import com.torlevo.keepsafe.R;

public class EmailCheckBindingImpl extends LoginFormBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sBindingIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit set of pending changes; only bit 0x1 is used, and any non-zero value means a rebind is
     * pending.
     */
    private long mDirtyFlags;
    @NonNull
    private final CardView mRootView;

    static {
        // Maps each view ID to its slot in the bindings array; slot 0 is kept for the root, so
        // these eleven IDs take slots 1 to 11 and mapBindings is asked for 12 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clClose, 1);
        sViewsWithIds.put(R.id.txtViewLoginTips, 2);
        sViewsWithIds.put(R.id.txtViewEmailTips, 3);
        sViewsWithIds.put(R.id.edtEmail, 4);
        sViewsWithIds.put(R.id.btnCheckMail, 5);
        sViewsWithIds.put(R.id.flLineLeft, 6);
        sViewsWithIds.put(R.id.flLineRight, 7);
        sViewsWithIds.put(R.id.viewLineRight, 8);
        sViewsWithIds.put(R.id.imgViewGoogle, 9);
        sViewsWithIds.put(R.id.imgViewFacebook, 10);
        sViewsWithIds.put(R.id.fbLoginButton, 11);
    }

    public EmailCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and puts each view with a listed ID into its
        // slot; the layout includes no other layouts, so sBindingIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sBindingIncludes, sViewsWithIds));
    }

    private EmailCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: slot 5
        // (btnCheckMail) goes first as the Button and slot 1 (clClose) second. If a view in the
        // layout changes type, its cast here throws ClassCastException.
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (ConstraintLayout) bindings[1]
                , (EditText) bindings[4]
                , (LoginButton) bindings[11]
                , (FrameLayout) bindings[6]
                , (FrameLayout) bindings[7]
                , (ImageView) bindings[10]
                , (ImageView) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (View) bindings[8]
        );
        this.mDirtyFlags = -1L;
        // Slot 0 is the CardView root; clearing its tag removes the marker mapBindings relied on,
        // and setRootTag then tags the root with this binding so it can be looked up from the
        // view.
        this.mRootView = (android.support.v7.widget.CardView) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: with a single flag bit, setting 0x1 marks everything
            // dirty.
            mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule executeBindings instead of running it now, so several
        // invalidations coalesce into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under the same lock keeps an invalidateAll from another thread
            // from being lost between the two steps; afterwards hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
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
