/*
 * Abstract binding for a secret-settings screen. It exposes the toolbar, back button, title, done
 * icon and text, an encryption indicator frame, an ad container frame, a SecretWidget and an
 * EncryptionSettingWidget as final fields. A subclass passes the views in constructor order after
 * ViewDataBinding is initialised.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlevo.ui.dosecret.widget.EncryptionSettingWidget;
import com.torlevo.widget2.SecretWidget;

public abstract class SecretSettingBinding extends ViewDataBinding {
  @NonNull
  public final EncryptionSettingWidget encryptionSettingWidget;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout encryptionIndicator;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView doneIcon;

  @NonNull
  public final SecretWidget secretWidget;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final TextView titleText;

  /**
   * doneText and titleText are adjacent TextView parameters, and encryptionIndicator follows
   * adContainer as a FrameLayout. Swapping either pair compiles but mislabels the views.
   */
  protected SecretSettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EncryptionSettingWidget encryptionSettingWidget, FrameLayout adContainer,
      FrameLayout encryptionIndicator, ImageButton backButton, ImageView doneIcon,
      SecretWidget secretWidget, Toolbar toolbar, TextView doneText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.encryptionSettingWidget = encryptionSettingWidget;
    this.adContainer = adContainer;
    this.encryptionIndicator = encryptionIndicator;
    this.backButton = backButton;
    this.doneIcon = doneIcon;
    this.secretWidget = secretWidget;
    this.toolbar = toolbar;
    this.doneText = doneText;
    this.titleText = titleText;
  }
}
