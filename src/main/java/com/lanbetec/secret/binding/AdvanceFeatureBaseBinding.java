/*
 * Holds typed references to an advance-feature layout's views: a container, a medal image and
 * three feature texts. The abstract class only stores what a subclass looks up and passes in, so
 * view lookup and rebinding happen in the subclass.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AdvanceFeatureBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mFeatureContainer;
  @NonNull
  public final ImageView mMedalImage;
  @NonNull
  public final TextView mFeature1Text;
  @NonNull
  public final TextView mFeature2Text;
  @NonNull
  public final TextView mFeature3Text;
  /**
   * Arguments are matched by position, so passing the three TextViews in another order still
   * compiles but swaps which view each field names.
   */
  protected AdvanceFeatureBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
       LinearLayout mFeatureContainer,
       ImageView mMedalImage,
       TextView mFeature1Text,
       TextView mFeature2Text,
       TextView mFeature3Text) {
    super(bindingComponent, root, localFieldCount);
    this.mFeatureContainer = mFeatureContainer;
    this.mMedalImage = mMedalImage;
    this.mFeature1Text = mFeature1Text;
    this.mFeature2Text = mFeature2Text;
    this.mFeature3Text = mFeature3Text;
  }
}
