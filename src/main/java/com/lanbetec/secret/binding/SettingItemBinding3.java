/*
 * Concrete binding for a RelativeLayout root that locates twelve views by id and passes them to
 * the base fields. mapBindings fills a thirteen-slot array, with the root at slot 0 and the static
 * block's ids at slots 1 to 12. The private constructor reorders the slots to match the base
 * constructor's parameter list. invalidateAll then marks the binding dirty, and executeBindings
 * clears the flag, because no variables or observable fields are bound; setVariable and
 * onFieldChange both return false for the same reason.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class SettingItemBinding3  extends AbstractSettingItemBinding{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Twelve ids map to slots 1 to 12, and the root brings the count to the 13 used below, so a new
   * id needs both a new slot and a larger count.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.frIconContainer, 1);
    sViewsWithIds.put(R.id.imgViewIcon, 2);
    sViewsWithIds.put(R.id.rlTopContainer, 3);
    sViewsWithIds.put(R.id.txtViewTitle, 4);
    sViewsWithIds.put(R.id.txtViewRedTips, 5);
    sViewsWithIds.put(R.id.imgViewRedTip, 6);
    sViewsWithIds.put(R.id.frStateContainer, 7);
    sViewsWithIds.put(R.id.txtViewState, 8);
    sViewsWithIds.put(R.id.chbState, 9);
    sViewsWithIds.put(R.id.txtViewDescription, 10);
    sViewsWithIds.put(R.id.viewGapLine, 11);
    sViewsWithIds.put(R.id.tvSettingValue, 12);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public SettingItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private SettingItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order. Slot 9, registered for chbState, becomes checkBox;
    // slot 12 becomes settingValueText; and slot 11 becomes gapLine as a plain View. The two
    // FrameLayouts (slots 1 and 7) and the three ImageViews (slots 9, 2 and 6) share types, so
    // swapping them still compiles.
    super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (View) bindings[11]
    );
    // Slot 0 must be a RelativeLayout; its mapping tag is then cleared and the binding is stored
    // on the root.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags at 1, so a rebind stays pending until executeBindings runs.
    invalidateAll();
  }

  /**
   * Guarded by this instance's lock in invalidateAll, hasPendingBindings and executeBindings.
   */
  private long mDirtyFlags = -1L;
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * Takes and clears the flag under the lock; there are no expressions to evaluate afterwards.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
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
