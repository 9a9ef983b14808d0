/*
 * Holds non-null references to a password layout's tips TextView, WidgetKeyboard and
 * WidgetPasswordIndicator. Each is stored once by the protected constructor from the views a
 * subclass supplies.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.torlevo.widget.keyboard.WidgetKeyboard;
import com.torlevo.widget.keyboard.WidgetPasswordIndicator;

public abstract class PasswordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtViewTips;

  @NonNull
  public final WidgetKeyboard widgetKeyboard;

  @NonNull
  public final WidgetPasswordIndicator widgetPasswordIndicator;

  /**
   * The keyboard comes before the indicator here, even though the subclass's id table gives the
   * indicator the lower slot.
   */
  protected PasswordLayoutBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView txtViewTips, WidgetKeyboard widgetKeyboard,
      WidgetPasswordIndicator widgetPasswordIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtViewTips = txtViewTips;
    this.widgetKeyboard = widgetKeyboard;
    this.widgetPasswordIndicator = widgetPasswordIndicator;
  }
}
