/*
 * Keeps the icon and text views of a menu item layout so a subclass can set them once at
 * construction.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class MenuItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mMenuIcon;
  @NonNull
  public final TextView mMenuText;
  /**
   * Parameters are positional: the icon first, then the text.
   */
  protected MenuItemBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
       ImageView mMenuIcon,
       TextView mMenuText) {
    super(bindingComponent, root, localFieldCount);
    this.mMenuIcon = mMenuIcon;
    this.mMenuText = mMenuText;
  }
}
