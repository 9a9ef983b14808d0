/*
 * Binds the home screen layout to HomeScreenBinding by collecting its 29 views into an array and
 * casting each slot into the matching base-class field. The static id table decides which slot
 * each view lands in. The constructor then clears the root's tag, registers this binding on the
 * root and marks a rebind as pending. The layout declares no variables or observable fields, so
 * the rebind cycle only clears the pending flag.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

public class HomeScreenBindingImpl extends HomeScreenBinding {

  /**
   * Null tells mapBindings that the layout has no included binding layouts to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array, 1 through 28. Slot 0 is left for the root
   * view, so every id here needs a distinct slot and a matching cast in the private constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.llRoot, 1);
    sViewsWithIds.put(R.id.clTitle, 2);
    sViewsWithIds.put(R.id.txtViewTitle, 3);
    sViewsWithIds.put(R.id.flMore, 4);
    sViewsWithIds.put(R.id.ivMore, 5);
    sViewsWithIds.put(R.id.flCamera, 6);
    sViewsWithIds.put(R.id.ivCamera, 7);
    sViewsWithIds.put(R.id.flFaq, 8);
    sViewsWithIds.put(R.id.ivFaq, 9);
    sViewsWithIds.put(R.id.flGiftView, 10);
    sViewsWithIds.put(R.id.giftView, 11);
    sViewsWithIds.put(R.id.rlBottom, 12);
    sViewsWithIds.put(R.id.flLeftContainer, 13);
    sViewsWithIds.put(R.id.ivLeft, 14);
    sViewsWithIds.put(R.id.txtLeft, 15);
    sViewsWithIds.put(R.id.flRightContainer, 16);
    sViewsWithIds.put(R.id.tivRight, 17);
    sViewsWithIds.put(R.id.txtRight, 18);
    sViewsWithIds.put(R.id.vpHome, 19);
    sViewsWithIds.put(R.id.clTips, 20);
    sViewsWithIds.put(R.id.tvTips, 21);
    sViewsWithIds.put(R.id.flAdd, 22);
    sViewsWithIds.put(R.id.ivAdd, 23);
    sViewsWithIds.put(R.id.lottieAnimationView, 24);
    sViewsWithIds.put(R.id.floatWidgetV2, 25);
    sViewsWithIds.put(R.id.floatWidget, 26);
    sViewsWithIds.put(R.id.backAnimContainer, 27);
    sViewsWithIds.put(R.id.backAnimationView, 28);
  }
  // non-zero while a rebind is pending
  private long mDirtyFlags = -1L;

  /**
   * The array size 29 is the 28 ids in sViewsWithIds plus the root in slot 0. Adding a view to the
   * table without raising this count would place it outside the array.
   */
  public HomeScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  /**
   * Each cast must match the class of the view found for that slot, or construction fails with a
   * ClassCastException. For example, slot 27 holds the R.id.backAnimContainer view and is passed
   * first as the ConstraintLayout for backAnimContainer, while slot 0 becomes rootLayout.
   */
  private HomeScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.support.constraint.ConstraintLayout) bindings[27]
        , (com.airbnb.lottie.LottieAnimationView) bindings[28]
        , (android.support.constraint.ConstraintLayout) bindings[0]
        , (android.support.constraint.ConstraintLayout) bindings[20]
        , (android.support.constraint.ConstraintLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[22]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[16]
        , (com.torlevo.ui.index.widget.floatwidget.FloatingWidget) bindings[26]
        , (com.torlevo.ui.index.widget.floatwidget.FloatingWidgetV2) bindings[25]
        , (com.torlevo.ui.index.widget.GiftView) bindings[11]
        , (android.widget.FrameLayout) bindings[23]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.RelativeLayout) bindings[1]
        , (com.airbnb.lottie.LottieAnimationView) bindings[24]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[3]
        , (com.torlevo.ui.index.widget.CustomViewPager) bindings[19]
        );
    // The root's tag was only used by mapBindings to identify it, so it is cleared once the view
    // is captured.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so the binding can later be looked up from that view.
    setRootTag(root);
    // Runs last, after every field is set, so the first scheduled rebind sees a fully built
    // binding.
    invalidateAll();
  }

  /**
   * Sets the flag to 1 under the object lock, then asks the base class to schedule
   * executeBindings.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Called outside the synchronized block, so scheduling never happens while this object's lock
    // is held.
    requestRebind();
  }

  /**
   * Reports true from construction until executeBindings clears the flag, and again after each
   * invalidateAll.
   */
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
   * Reads and clears the flags in a single locked step. An invalidateAll that runs before the read
   * is consumed here; one that runs after leaves the binding pending for the next pass.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

    /**
     * The layout declares no variables, so every variable id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * The constructor passes 0 as the observed-field count, so no field is watched and no change
     * ever needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
