/*
 * Account screen that lists the signed-in user's avatar, name, security email and linked Facebook
 * and Google accounts, and offers logout. Four presenters are attached in onCreate and detached in
 * onDestroy. userPresenter loads the profile on every onResume and delivers it to showProfile.
 * Facebook sign-in details are passed to socialPresenter, whose result reloads the profile.
 * btnLogin starts logout through accountPresenter and loginPresenter. The user field filled by
 * showProfile is what the row click handlers read.
 */
package com.torlevo.ui.user.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.facebook.FacebookException;
import com.lanbetec.secret.binding.AccountLayoutBinding;
import com.torlevo.appstate.PrefManager;
import com.torlevo.base.BaseBindingActivity;
import com.torlevo.cloudsync.service.UploadPVService;
import com.torlevo.keepsafe.R;
import com.torlevo.model2.User;
import com.torlevo.service.MonitorPVService;
import com.torlevo.ui.login.FacebookLogin;
import com.torlevo.ui.membership.LoadProfileFunction;
import com.torlevo.ui.membership.LoginFunction;
import com.torlevo.ui.membership.LogoutFunction;
import com.torlevo.ui.user.avatar.UserAvatarPVActivity;
import com.torlevo.ui.user.bindmail.UserBindEmailPVActivity;
import com.torlevo.ui.user.username.UserSetNamePVActivity;
import com.torlevo.util.AppPreferences;
import com.evnemex.kernel.da.manager.DataManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserInfoPVActivity extends BaseBindingActivity<AccountLayoutBinding>
	    implements LoginFunction.LoginView, LoadProfileFunction.LoadProfileView,
	               LogoutFunction.LogoutView, FacebookLogin.FacebookLoginView {
  private static final Logger logger = LoggerFactory.getLogger("UserInfoActivity");

  LoadProfileFunction.LoadProfilePresenter userPresenter;
  LoginFunction.LoginPresenter socialPresenter;
  LogoutFunction.LogoutPresenter accountPresenter;
  FacebookLogin.FacebookLoginPresenter loginPresenter;

  /**
   * Last profile shown; it is null until the first showProfile call and never null after it.
   */
  User user;

  public static void start(Context context) {
    Intent intent = new Intent(context, UserInfoPVActivity.class);
    context.startActivity(intent);
  }

  @Override
  public boolean isFullScreenStatusBar() {
    return true;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_info);
    binding.rlBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });

    this.binding.userInfoWidget2.setTitle(getString(R.string.user_avatar));
    this.binding.userInfoWidget6.setTitle(getString(R.string.user_name));
    this.binding.userInfoWidget5.setTitle(getString(R.string.security_email));
    // userInfoWidget3 and userInfoWidget4 are the Facebook and Google rows: icon only, with no
    // arrow and no divider. showProfile makes them visible only when the matching id is set.
    this.binding.userInfoWidget3.setImageResource(R.mipmap.ic_facebook);
    this.binding.userInfoWidget4.setImageResource(R.mipmap.ic_google);

    this.binding.userInfoWidget4.setRoundCorner(false);
    this.binding.userInfoWidget3.setRoundCorner(false);

    this.binding.userInfoWidget3.setImageViewNextVisible(false);
    this.binding.userInfoWidget4.setImageViewNextVisible(false);

    this.binding.userInfoWidget4.setDivideVisible(false);
    this.binding.userInfoWidget3.setDivideVisible(false);

    this.binding.userInfoWidget2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        UserAvatarPVActivity.start(mActivity);
      }
    });
    this.binding.userInfoWidget6.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Passes the current name, or null when no profile has loaded yet.
        UserSetNamePVActivity.start(mActivity, user == null ? null : user.username);
      }
    });
    this.binding.userInfoWidget5.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A security email that is already bound cannot be changed here
        if (user != null) {
          // Before the profile loads, user is null, so the bind screen still opens.
          if (!TextUtils.isEmpty(user.getDisplayEmail())) {
            return;
          }
        }
        UserBindEmailPVActivity.startWithoutSkip(mActivity);
      }
    });

    this.binding.btnLogin.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Both presenters are asked to log out; the local cleanup lives in onLogoutResult.
        accountPresenter.logOut();
        loginPresenter.logout();
      }
    });

    userPresenter = new LoadProfileFunction.LoadProfilePresenter();
    userPresenter.attach(this, this);

    socialPresenter = new LoginFunction.LoginPresenter();
    socialPresenter.attach(this, this);

    accountPresenter = new LogoutFunction.LogoutPresenter();
    accountPresenter.attach(this, this);

    loginPresenter = new FacebookLogin.FacebookLoginPresenter();
    loginPresenter.attach(this, this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result is handed to loginPresenter whatever its requestCode.
    loginPresenter.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    this.userPresenter.detach();
    this.accountPresenter.detach();
    this.socialPresenter.detach();
    this.loginPresenter.detach();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloading on each resume picks up avatar, name or email changes made in the screens opened
    // from this one.
    this.userPresenter.loadProfile();
  }

  @Override
  public void onLoginResult(boolean success) {
    if (success) {
      showLongToast(R.string.bind_successfully);
      // A successful link reloads the profile so the new account row can appear.
      this.userPresenter.loadProfile();
    } else {
      showLongToast(R.string.bind_failure);
    }
  }

  @Override
  public void showProfile(User user, DataManager.DirectoryStats extra) {
    this.user = user;
    if (this.user == null) {
      // A null profile becomes an empty User, so the click handlers and the reads below never see
      // null.
      this.user = new User();
    }
    logger.info("current user is : {}", this.user.toJson());
    binding.userInfoWidget2.setImageResource(this.user.userAvatar);
    // Descriptions are set only for non-empty values; an empty value leaves whatever the row
    // showed before.
    if (!TextUtils.isEmpty(this.user.getDisplayEmail())) {
      binding.userInfoWidget5.setDescription(this.user.getDisplayEmail());
    }
    if (!TextUtils.isEmpty(this.user.username)) {
      binding.userInfoWidget6.setDescription(this.user.username);
    }
    if (!TextUtils.isEmpty(this.user.fbId)) {
      this.binding.userInfoWidget3.setVisibility(View.VISIBLE);
      this.binding.userInfoWidget3.setTitle(this.user.fbName);
    }
    if (!TextUtils.isEmpty(this.user.googleId)) {
      this.binding.userInfoWidget4.setVisibility(View.VISIBLE);
      this.binding.userInfoWidget4.setTitle(this.user.googleName);
    }
  }

  @Override
  public void onLoggedOut() {
  }

  @Override
  public void onFacebookSuccess(String userId, String name, String email, String token) {
    // The Facebook account details are linked through socialPresenter.login, and its result is
    // handled in onLoginResult.
    socialPresenter.login(userId, name, email, token);
  }

  @Override
  public void onFacebookError(FacebookException exception) {
  }

  @Override
  public void onLogoutResult(boolean success) {
    // The cleanup runs regardless of the success flag. It stops the upload and monitor services,
    // marks the user logged out, and turns off the shake, fake-password, random-keyboard,
    // fingerprint-unlock and device VIP settings before closing the screen.
    showLongToast(R.string.log_out_successfully);
    UploadPVService.stopUploadService(mActivity);
    AppPreferences.setUserLogout(mActivity, true);
    PrefManager.getInstance().getSystemKernelPref().setShakeEngineState(false);
    PrefManager.getInstance().getSystemKernelPref().setFakePasswordEnable(false);
    PrefManager.getInstance().getSystemKernelPref().setRandomKeyboard(false);
    PrefManager.getInstance().getSystemKernelPref().setUnLockByFingerPrintEnable(false);
    PrefManager.getInstance().getSubscribePref().setDeviceVIP(false);
    MonitorPVService.stopMonitor(this);
    finish();
  }
}
