/*
 * Binds the secret-settings layout by collecting its root and nine id-tagged views into a ten-slot
 * array. It casts each slot into SecretSettingBinding's fields and keeps the root ConstraintLayout
 * privately. Construction ends by tagging the root with this binding and calling invalidateAll. No
 * variables or observable fields exist, so executeBindings only resets the dirty flags, and
 * setVariable and onFieldChange always return false.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

public class SecretSettingBindingImpl extends SecretSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 9 for the mapped ids; slot 0 holds the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tbToolbar, 1);
    sViewsWithIds.put(R.id.ibBack, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.flEncrptyIndicator, 4);
    sViewsWithIds.put(R.id.secretWidget, 5);
    sViewsWithIds.put(R.id.ivDone, 6);
    sViewsWithIds.put(R.id.tvDone, 7);
    sViewsWithIds.put(R.id.flAdContainer, 8);
    sViewsWithIds.put(R.id.encryptionSettingWidget, 9);
  }
  // non-zero while a rebind is pending
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Ten slots: nine mapped ids plus the root.
   */
  public SecretSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  /**
   * Slot 9 (R.id.encryptionSettingWidget) goes first as the EncryptionSettingWidget, and slot 5
   * (R.id.secretWidget) is cast to SecretWidget. Each cast must match the view's real class, or
   * construction throws.
   */
  private SecretSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.torlevo.ui.dosecret.widget.EncryptionSettingWidget) bindings[9]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (com.torlevo.widget2.SecretWidget) bindings[5]
        , (android.support.v7.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        );
    // The root comes from slot 0 and is kept privately, since the base class exposes no root
    // field.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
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

  /**
   * Copies and zeroes the flags under the lock, so a concurrent invalidateAll is never lost
   * between the read and the reset.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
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
