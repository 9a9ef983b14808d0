/*
 * Holds direct, non-null references to the views of an account layout: a toolbar with a back
 * button inside a RelativeLayout and a title, a plain Button, a LoginButton, and six
 * UserInfoWidget instances. A subclass finds each view in the inflated layout and passes it to the
 * protected constructor. The constructor stores each view once in a final field, so callers reach
 * the views through these fields instead of looking them up again.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.login.widget.LoginButton;
import com.torlevo.ui.user.info.widget.UserInfoWidget;

public abstract class AccountLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final LoginButton loginButton;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * The six user-info widgets are separate numbered fields rather than a collection, so code that
   * treats them as a group has to address each one by name.
   */
  @NonNull
  public final UserInfoWidget userInfoWidget1;

  @NonNull
  public final UserInfoWidget userInfoWidget2;

  @NonNull
  public final UserInfoWidget userInfoWidget3;

  @NonNull
  public final UserInfoWidget userInfoWidget4;

  @NonNull
  public final UserInfoWidget userInfoWidget5;

  @NonNull
  public final UserInfoWidget userInfoWidget6;

  /**
   * _localFieldCount goes straight to the base binding, which sizes its observable-field tracking
   * from it.
   */
  protected AccountLayoutBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnLogin, LoginButton loginButton, ImageButton ibBack,
      RelativeLayout rlBack, Toolbar tbToolbar, TextView tvTitle, UserInfoWidget userInfoWidget1,
      UserInfoWidget userInfoWidget2, UserInfoWidget userInfoWidget3,
      UserInfoWidget userInfoWidget4, UserInfoWidget userInfoWidget5,
      UserInfoWidget userInfoWidget6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.loginButton = loginButton;
    this.ibBack = ibBack;
    this.rlBack = rlBack;
    this.tbToolbar = tbToolbar;
    this.tvTitle = tvTitle;
    this.userInfoWidget1 = userInfoWidget1;
    this.userInfoWidget2 = userInfoWidget2;
    this.userInfoWidget3 = userInfoWidget3;
    this.userInfoWidget4 = userInfoWidget4;
    this.userInfoWidget5 = userInfoWidget5;
    this.userInfoWidget6 = userInfoWidget6;
  }
}
