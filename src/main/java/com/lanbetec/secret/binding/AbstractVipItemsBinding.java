/*
 * Base binding that exposes six VIPItemView instances as public final fields, vipItem1 to
 * vipItem6, all set once by the constructor.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.torlevo.ui.subscribe.widget.VIPItemView;

public abstract class AbstractVipItemsBinding extends ViewDataBinding {

  @NonNull
  public final VIPItemView vipItem1;
  @NonNull
  public final VIPItemView vipItem2;
  @NonNull
  public final VIPItemView vipItem3;
  @NonNull
  public final VIPItemView vipItem4;
  @NonNull
  public final VIPItemView vipItem5;
  @NonNull
  public final VIPItemView vipItem6;

  /**
   * A field's number need not match the position at which a subclass found the view; the subclass
   * chooses which view each numbered parameter receives.
   */
  protected AbstractVipItemsBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      VIPItemView vipItem1, VIPItemView vipItem2, VIPItemView vipItem3, VIPItemView vipItem4,
      VIPItemView vipItem5, VIPItemView vipItem6) {
    super(bindingComponent, root_, localFieldCount);
    this.vipItem1 = vipItem1;
    this.vipItem2 = vipItem2;
    this.vipItem3 = vipItem3;
    this.vipItem4 = vipItem4;
    this.vipItem5 = vipItem5;
    this.vipItem6 = vipItem6;
  }
}
