/*
 * Concrete binding that finds a TextView and an ImageView by id under a RelativeLayout root and
 * stores them in the base fields. mapBindings returns three slots: the root first, then slot 1 for
 * the text and slot 2 for the image. Nothing is bound to variables or observable fields, so the
 * rebind cycle reduces to setting and clearing the dirty flag.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class TipsBinding2  extends AbstractTipsBinding{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Two entries plus the root make the count of 3 passed below.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.txtViewTips, 1);
    sViewsWithIds.put(R.id.imgViewTipsClick, 2);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public TipsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private TipsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base parameters take the image first, so slot 2 goes to tipsClickImageView and slot 1 to
    // tipsText.
    super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Removes the root's mapping tag before the binding itself is stored as the root tag.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Any nonzero value means a rebind is pending.
   */
  private long mDirtyFlags = -1L;
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True from construction until the first executeBindings, and again after each invalidateAll.
   */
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

    /**
     * Always false, because this binding has no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
