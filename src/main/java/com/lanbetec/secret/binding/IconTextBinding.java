/*
 * Concrete binding that finds an icon ImageView and two TextViews under a ConstraintLayout root
 * and exposes them through the inherited fields. The public constructor has
 * ViewDataBinding.mapBindings fill a four-slot array, with the root in slot 0 and each id from
 * sViewsWithIds in its mapped slot. The private constructor then casts the slots into fields. No
 * variables or observable fields are bound, so executeBindings has nothing to apply and just
 * clears the dirty flag that invalidateAll set.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class IconTextBinding  extends AbstractIconTextBinding{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array mapBindings returns; slot 0 is left for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.imgViewIcon, 1);
    sViewsWithIds.put(R.id.txtviewTitle, 2);
    sViewsWithIds.put(R.id.txtViewDescription, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public IconTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 4 is the root plus the three mapped ids, so every index put into the table must
    // stay below it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private IconTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The zero means no observable fields are tracked. Slot 1 becomes iconImageView, slot 3
    // descriptionText and slot 2 titleText, following the base constructor's parameter order.
    super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag the root carried for mapping; setRootTag then attaches this binding to the
    // root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests the first rebind.
    invalidateAll();
  }

  /**
   * Starts at -1, but the constructor's invalidateAll runs after this initializer and leaves it at
   * 1; zero means nothing is pending.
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
   * Clears the flag under the same lock invalidateAll uses; there are no bound expressions to
   * evaluate.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      long dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

    /**
     * Returns false for every id because the binding declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Returning false tells ViewDataBinding that no rebind is needed, which matches the zero
     * observed-field count.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
