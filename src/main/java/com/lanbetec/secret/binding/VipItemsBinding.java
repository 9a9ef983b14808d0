/*
 * Concrete binding built over an array of root views rather than one, exposing six VIPItemView
 * instances through the base fields. With no id table, mapBindings locates the views by their tags
 * across the given roots and returns six slots. The first root becomes the binding's root, and
 * setRootTag records the binding on all the roots. invalidateAll starts the usual dirty-flag
 * cycle, which executeBindings just clears because nothing is bound.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.ui.subscribe.widget.VIPItemView;

public class VipItemsBinding  extends AbstractVipItemsBinding{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Null, so mapBindings matches views by their tags alone, not by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * The roots array must be nonempty, since the private constructor reads roots[0].
   */
  public VipItemsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
  }
  private VipItemsBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // Slots and field numbers differ: slot 0 becomes vipItem4, slot 5 vipItem5 and slot 4
    // vipItem6, while slots 1 to 3 go to vipItem1 to vipItem3.
    super(bindingComponent, roots[0], 0
            , (VIPItemView) bindings[1]
            , (VIPItemView) bindings[2]
            , (VIPItemView) bindings[3]
            , (VIPItemView) bindings[0]
            , (VIPItemView) bindings[5]
            , (VIPItemView) bindings[4]
    );
    // Clears the tag each item carried for mapping, now that the fields hold the items.
    this.vipItem1.setTag(null);
    this.vipItem2.setTag(null);
    this.vipItem3.setTag(null);
    this.vipItem4.setTag(null);
    this.vipItem5.setTag(null);
    this.vipItem6.setTag(null);
    // Takes the whole array, so the binding is recorded on every root, not only on roots[0].
    setRootTag(roots);
    invalidateAll();
  }

  /**
   * 1 after construction, and 0 after executeBindings.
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
