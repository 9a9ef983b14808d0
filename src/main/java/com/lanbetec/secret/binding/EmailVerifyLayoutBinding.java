/*
 * Exposes fourteen views of an email-verification layout as non-null final fields. The views are a
 * toolbar with back button and title, a logo image, five text views, two EditText fields, a
 * confirm button and two plain View gaps. A subclass locates the views and passes them in. The
 * constructor assigns each view to its field once.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class EmailVerifyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  /**
   * edtEmail and edtVerifyCode share a type, so only the argument position decides which EditText
   * ends up in which field.
   */
  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtVerifyCode;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView imgViewLogo;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtViewAppName;

  @NonNull
  public final TextView txtViewSend;

  @NonNull
  public final TextView txtViewSlogan;

  @NonNull
  public final TextView txtViewSkip;

  @NonNull
  public final View viewGap;

  @NonNull
  public final View viewGap1;

  /**
   * Parameter order differs from field order: txtViewSkip comes before txtViewSlogan here. A
   * subclass must pass views in parameter order, not in declaration order, or the two TextViews
   * swap without any compile error.
   */
  protected EmailVerifyLayoutBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, EditText edtEmail, EditText edtVerifyCode,
      ImageButton ibBack, ImageView imgViewLogo, RelativeLayout rlBack, Toolbar tbToolbar,
      TextView tvTitle, TextView txtViewAppName, TextView txtViewSend, TextView txtViewSkip,
      TextView txtViewSlogan, View viewGap, View viewGap1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.edtEmail = edtEmail;
    this.edtVerifyCode = edtVerifyCode;
    this.ibBack = ibBack;
    this.imgViewLogo = imgViewLogo;
    this.rlBack = rlBack;
    this.tbToolbar = tbToolbar;
    this.tvTitle = tvTitle;
    this.txtViewAppName = txtViewAppName;
    this.txtViewSend = txtViewSend;
    this.txtViewSlogan = txtViewSlogan;
    this.txtViewSkip = txtViewSkip;
    this.viewGap = viewGap;
    this.viewGap1 = viewGap1;
  }
}
