/*
 * Base binding that holds six view references as public final fields: a Button, a
 * ConstraintLayout, three TextViews and a plain View. The constructor fills them once, from views
 * a subclass has already located.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class AbstractPurchaseFailureBinding extends ViewDataBinding {

  @NonNull
  public final Button tryAgainButton;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final TextView exitText;
  @NonNull
  public final TextView feedbackText;
  @NonNull
  public final TextView purchaseFailureText;
  /**
   * Typed as a bare View, so listeners and visibility need no cast, but anything widget-specific
   * does.
   */
  @NonNull
  public final View transparentView;

  /**
   * Parameter order differs from how a subclass numbers its views, so each argument must be
   * matched by type and position, not by slot number.
   */
  protected AbstractPurchaseFailureBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      Button tryAgainButton, ConstraintLayout contentLayout, TextView exitText,
      TextView feedbackText, TextView purchaseFailureText, View transparentView) {
    super(bindingComponent, root_, localFieldCount);
    this.tryAgainButton = tryAgainButton;
    this.contentLayout = contentLayout;
    this.exitText = exitText;
    this.feedbackText = feedbackText;
    this.purchaseFailureText = purchaseFailureText;
    this.transparentView = transparentView;
  }
}
