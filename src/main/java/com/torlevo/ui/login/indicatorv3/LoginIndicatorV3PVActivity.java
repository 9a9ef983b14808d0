/*
 * Hosts the whole sign-in flow on one screen: Facebook, Google and email login, plus email
 * registration and password reset. onCreate builds one presenter per contract, attaches each with
 * this activity as its view, then builds reusable panels and shows the email-entry panel.
 * Presenters report back through the interface callbacks, which pick the next panel through
 * showView. The entered email, the panel on screen and a register-or-reset flag are shared across
 * callbacks. Presenters must exist before the panels are built, because the email panel hands its
 * button to the Facebook presenter; all presenters are detached in onDestroy.
 */
package com.torlevo.ui.login.indicatorv3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.facebook.FacebookException;
import com.lanbetec.secret.binding.FrameBaseBinding;
import com.google.android.gms.common.api.ApiException;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.base.BaseBindingActivity;
import com.torlevo.keepsafe.R;
import com.torlevo.model2.User;
import com.torlevo.ui.login.FacebookLogin;
import com.torlevo.ui.login.GoogleLogin;
import com.torlevo.ui.login.indicator.LoginIndicator;
import com.torlevo.ui.login.indicatorv3.widget.EmailInputView;
import com.torlevo.ui.login.indicatorv3.widget.LoginSuccessView;
import com.torlevo.ui.login.indicatorv3.widget.LoginView;
import com.torlevo.ui.login.indicatorv3.widget.RegisterView;
import com.torlevo.ui.login.indicatorv3.widget.VerifyCodeView;
import com.torlevo.ui.login.login.LoginWithEmailContract;
import com.torlevo.ui.login.register.RegisterContract;
import com.torlevo.ui.login.resetpassword.ResetPasswordContract;
import com.torlevo.ui.login.verifycode.VerifyCodeContract;
import com.torlevo.ui.login.verifyemail.CheckEmailContract;
import com.torlevo.util.AppPreferences;
import com.quavetia.commonlibrary.rx.bus.ActionTracker;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginIndicatorV3PVActivity
    extends BaseBindingActivity<FrameBaseBinding>
    implements FacebookLogin.FacebookLoginView,
    GoogleLogin.GoogleLoginView,
    LoginIndicator.LoginIndicatorView,
    LoginWithEmailContract.LoginWithEmailView,
    RegisterContract.RegisterView,
    ResetPasswordContract.ResetPasswordView,
    VerifyCodeContract.VerifyCodeView,
    CheckEmailContract.CheckEmailView {
  private static Logger logger =
      LoggerFactory.getLogger("LoginIndicatorV3Activity");
  /**
   * Request code for the Google sign-in activity; onActivityResult compares against it to route
   * the result to the Google handler, and sends every other code to the Facebook presenter.
   */
  private static int googleSignInRequestCode = 10010;

  /**
   * Starts this screen with a plain explicit intent and no extras, so every flow begins at the
   * email-entry panel.
   */
  public static void launch(Context context) {
    Intent starter = new Intent(context, LoginIndicatorV3PVActivity.class);
    context.startActivity(starter);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login_indicatorv3);
    // Must run before initLoginAlertView, which calls facebookLoginPresenter.bindLoginButton and
    // would hit a null field if the presenters were not created yet.
    initPresenters();
    initLoginAlertView();
    initInputPasswordView();
    initRegisterVerifyView();
    initSetPasswordView();
    initResetVerifyView();
    initResetPasswordView();
    initSuccessView();
    // Every panel is built before this call, so the first showView has a non-null email-entry
    // panel to add.
    showLoginAlert();
  }

  /**
   * Each presenter is attached with this activity passed twice, and each is detached again in
   * onDestroy.
   */
  private void initPresenters() {
    facebookLoginPresenter = new FacebookLogin.FacebookLoginPresenter();
    facebookLoginPresenter.attach(this, this);
    googleLoginPresenter = new GoogleLogin.GoogleLoginPresenter();
    googleLoginPresenter.attach(this, this);
    indicatorPresenter = new LoginIndicator.LoginIndicatorPresenterImpl();
    indicatorPresenter.attach(this, this);

    verifyEmailPresenter = new CheckEmailContract.CheckEmailPresenter();
    verifyEmailPresenter.attach(this, this);

    verifyCodePresenter = new VerifyCodeContract.VerifyCodePresenter();
    verifyCodePresenter.attach(this, this);

    passwordLoginPresenter = new LoginWithEmailContract.LoginWithEmailPresenter();
    passwordLoginPresenter.attach(this, this);

    registerPresenter = new RegisterContract.RegisterPresenter();
    registerPresenter.attach(this, this);

    resetPasswordPresenter = new ResetPasswordContract.ResetPasswordPresenter();
    resetPasswordPresenter.attach(this, this);
  }

  private void initInputPasswordView() {
    inputPasswordView = new LoginView(mActivity);
    inputPasswordView.setOnActionListener(new LoginView.LoginListener() {
      @Override
      public void onLoginSubmitted(String password) {
        // Uses the email stored when the email panel was submitted, not anything typed into this
        // panel.
        passwordLoginPresenter.login(email, password);
      }

      @Override
      public void onForgotPassword() {
        // Jumps straight into the reset flow, which also sends a verification code to the stored
        // email.
        showResetVerifyAlert();
        AnalyticsHelper.recordSimpleEvent("Login_InputPasswordAlert_ForgetPassword_Clicked");
      }

      @Override
      public void onCloseClicked() {
        finish();
      }
    });
  }

  private void initLoginAlertView() {
    loginAlertView = new EmailInputView(mActivity);
    // Gives the panel's login button to the Facebook presenter, so taps on it go through the
    // Facebook SDK and come back via onActivityResult.
    facebookLoginPresenter.bindLoginButton(loginAlertView.getLoginButton());
    loginAlertView.setOnActionListener(new EmailInputView.EmailInputListener() {
      @Override public void onCloseClicked() {
        finish();
      }

      @Override public void onLinkClicked() {
        setRefreshing(true);
        // The loading state set just before is ended in handleGoogleSignInResult if the sign-in
        // activity returns anything other than RESULT_OK.
        googleLoginPresenter.startSignIn(googleSignInRequestCode);
        AnalyticsHelper.recordSimpleEvent("LoginAlert_Google_Clicked");
      }

      @Override public void onNextClicked() {
        AnalyticsHelper.recordSimpleEvent("LoginAlert_Facebook_Clicked");
        setRefreshing(true);
      }

      @Override public void onEmailSubmitted(String email) {
        // Stored in the activity field so that later panels and the verify, login, register and
        // reset calls all reuse the same address.
        LoginIndicatorV3PVActivity.this.email = email;
        // The answer arrives in onCheckEmailResult, which chooses the next panel.
        verifyEmailPresenter.checkEmail(LoginIndicatorV3PVActivity.this.email);
      }
    });
  }

  private void initSetPasswordView() {
    setPasswordView = new RegisterView(mActivity);
    // The same RegisterView class serves both registration and password reset; the mode set here
    // is what tells the two instances apart.
    setPasswordView.setRegisterMode();
    setPasswordView.setOnActionListener(new RegisterView.RegisterListener() {
      @Override
      public void onCloseClicked() {
        finish();
      }
      @Override
      public void onSubmit(String password, String confirmPassword) {
        // Registration sends the stored email and the confirmation field.
        registerPresenter.register(email, confirmPassword);
      }
    });
  }

  private void initResetPasswordView() {
    resetPasswordView = new RegisterView(mActivity);
    resetPasswordView.setResetPasswordMode();
    resetPasswordView.setOnActionListener(new RegisterView.RegisterListener() {
      @Override
      public void onCloseClicked() {
        finish();
      }
      @Override
      public void onSubmit(String password, String confirmPassword) {
        // The reset is sent for the stored email; success is handled in onResetResult.
        resetPasswordPresenter.resetPassword(email, confirmPassword);
      }
    });
  }

  private void initRegisterVerifyView() {
    registerVerifyView = new VerifyCodeView(mActivity);
    registerVerifyView.setOnActionListener(new VerifyCodeView.VerifyCodeListener() {
      @Override
      public void onResendClicked() {
        // Re-sending triggers onSendCodeResult, which restarts the countdown only if this panel is
        // still on screen.
        verifyCodePresenter.sendVerifyCode(email);
      }

      @Override
      public void onCloseClicked() {
        finish();
      }

      @Override public void onCodeSubmitted(String code) {
        // The flag is set again at submission so that onCheckCodeResult opens the set-password
        // panel for this panel's code.
        isRegisterFlow = true;
        verifyCodePresenter.checkVerifyCode(code);
      }
    });
  }

  private void initResetVerifyView() {
    resetVerifyView = new VerifyCodeView(mActivity);
    resetVerifyView.setOnActionListener(new VerifyCodeView.VerifyCodeListener() {
      @Override
      public void onResendClicked() {
        verifyCodePresenter.sendVerifyCode(email);
      }

      @Override
      public void onCloseClicked() {
        finish();
      }

      @Override public void onCodeSubmitted(String code) {
        // Cleared here so that a matching code on this panel leads to the reset-password panel.
        isRegisterFlow = false;
        verifyCodePresenter.checkVerifyCode(code);
      }
    });
  }

  private void initSuccessView() {
    successView = new LoginSuccessView(mActivity);
    successView.setOnActionListener(new LoginSuccessView.LoginSuccessListener() {
      @Override
      public void onCloseClicked() {
        finish();
        if (AppPreferences.getUser(mActivity).isVipAccount()) {
          return;
        }
      }

      @Override
      public void onNextClicked() {
        // Opens the page in whatever app handles a VIEW intent for the web URI.
        startActivity(createFacebookPageIntent(mActivity));
        AnalyticsHelper.recordSimpleEvent("Login_Succeed_FB_Clicked");
      }
    });
  }

  /**
   * Builds an ACTION_VIEW intent for a fixed web page; the context argument is not used.
   */
  public static Intent createFacebookPageIntent(Context context) {
    Uri uri = Uri.parse("https://www.facebook.com/example-app-page/");
    return new Intent(Intent.ACTION_VIEW, uri);
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Detaching pairs with each attach in initPresenters.
    facebookLoginPresenter.detach();
    googleLoginPresenter.detach();
    indicatorPresenter.detach();

    verifyEmailPresenter.detach();
    verifyCodePresenter.detach();
    passwordLoginPresenter.detach();
    registerPresenter.detach();
    resetPasswordPresenter.detach();
  }


  @Override
  public void onLoggedOut() {
  }

  // Facebook callbacks

  /**
   * Called when login with Facebook succeeds.
   *
   * @param userId The obtained user ID.
   * @param userName The obtained user name.
   * @param userEmail The obtained user email.
   * @param picUrl The obtained user pic URL.
   */
  @Override
  public void onFacebookSuccess(String userId, String userName, String userEmail, String picUrl) {
    // The indicator presenter turns the Facebook profile into an app login; its outcome arrives in
    // onFacebookLoginResult.
    indicatorPresenter.loginWithFacebook(userId, userName, userEmail, picUrl);
    AnalyticsHelper.recordSimpleEvent("LoginWithFacebook_message");
  }

  @Override
  public void onFacebookError(FacebookException exception) {
    showLongToast(R.string.get_facebook_message_error);
  }

  // Google callbacks
  @Override
  public void onGoogleError(ApiException exception) {
    logger.debug("onGoogleLoginError");
    showLongToast(R.string.get_google_message_error);
  }

  @Override
  public void onGoogleSuccess(String googleId, String displayName, String email, String photoUrl) {
    logger.debug("onGoogleLoginSuccess\uff0cgoogleId:{},name:{},email:{},photoUrl:{}",
        googleId, displayName, email, photoUrl);
    // The outcome of the app login comes back through onGoogleLoginResult.
    indicatorPresenter.loginWithGoogle(googleId, displayName, email, photoUrl);
    AnalyticsHelper.recordSimpleEvent("LoginAlert_Google_Message");
  }

  @Override
  public void onGoogleLogout(boolean logoutSuccess) {
  }

  /**
   * On success, fills the success panel with the user, posts the login event, shows the panel and
   * clears the logged-out preference; on failure, only a toast appears and the current panel
   * stays.
   */
  @Override public void onGoogleLoginResult(boolean isSuccess, User user) {

    if (isSuccess) {
      successView.showLoginSuccess(user);
      postLoginEvent();
      showSuccessAlert();
      AnalyticsHelper.recordSimpleEvent("LoginWithGoogle_Succeed");
      AppPreferences.setUserLogout(mActivity, false);
      // Records the last login type using the User constant passed here; the Facebook and email
      // paths each pass a different constant.
      AppPreferences.setLastUserLoginType(mActivity, User.STATUS_NONE);
    } else {
      showLongToast(R.string.login_failure_try_later);
    }
  }

  @Override public void onFacebookLoginResult(boolean isSuccess, User user) {
    if (isSuccess) {
      successView.showLoginSuccess(user);
      postLoginEvent();
      showSuccessAlert();
      AnalyticsHelper.recordSimpleEvent("LoginWithFacebook_Succeed");
      AppPreferences.setUserLogout(mActivity, false);
      AppPreferences.setLastUserLoginType(mActivity, User.STATUS_ACTIVE);
    } else {
      showLongToast(R.string.login_failure_try_later);
    }
  }

  /**
   * Unlike the Google and Facebook results, this path has no else branch.
   */
  @Override public void onLoginResult(boolean isResult, User user) {
    logger.info("onEmailLoginResult,isReulst:{}", isResult);
    if (isResult) {
      successView.showLoginSuccess(user);
      showSuccessAlert();
      postLoginEvent();
      AppPreferences.setUserLogout(mActivity, false);
      AppPreferences.setLastUserLoginType(mActivity, User.STATUS_PENDING);
    }
  }

  private void postLoginEvent() {
    // Posts event id 12 with an empty payload on the shared tracker bus after login, registration
    // and reset succeed.
    ActionTracker.getInstance().post(12, "");
  }

  /**
   * On success, the success panel shows the sign-up message rather than the login one; the logout
   * and login-type preferences are not touched here.
   */
  @Override public void onRegisterResult(boolean isResult, User user) {
    if (isResult) {
      successView.showSignUpSuccess(user);
      showSuccessAlert();
      postLoginEvent();
    } else {
      showLongToast(R.string.register_error_please_try_again_later);
    }
  }

  @Override
  public void onResetResult(boolean isResult) {
    if (isResult) {
      showLongToast(R.string.reset_password_success);
      postLoginEvent();
      // A successful reset closes the screen instead of showing the success panel.
      finish();
    } else {
      showLongToast(R.string.reset_password_error_please_try_again_later);
    }
  }

  @Override public void onSendCodeResult(boolean isSent) {
    if(isSent) {
      // The countdown starts only on the panel that is currently shown, so if the user has moved
      // to another panel by the time the send result arrives, no countdown starts.
      if (currentView == registerVerifyView) {
        registerVerifyView.startCountdown(60);
      } else if (currentView == resetVerifyView) {
        resetVerifyView.startCountdown(60);
      }
    }
  }

  @Override public void onCheckCodeResult(boolean isMatch) {
    if (isMatch) {
      // The flag comes from whichever verify panel sent the code: true leads to setting a new
      // password, false to resetting the old one.
      if (isRegisterFlow) {
        showSetPasswordAlert();
      } else {
        showResetPasswordAlert();
      }
    } else {
      showLongToast(R.string.verify_code_is_not_match);
    }
  }

  @Override
  public void onCheckEmailResult(boolean isExit, int emailType) {
    if (isExit) {
      // Branches on the type number: 0 opens register verification, 1 opens reset verification and
      // 2 opens the password panel; any other value, or isExit being false, leaves the email panel
      // showing with no message.
      if (emailType == 0) {
        showRegisterVerifyAlert();
      } else if (emailType == 1) {
        showResetVerifyAlert();
      } else if (emailType == 2) {
       showInputPasswordAlert();
      }
    }
  }

  // View management.
  private View currentView;
  /**
   * True while a code check belongs to registration and false while it belongs to password reset;
   * set both when a verify panel opens and when a code is submitted.
   */
  private boolean isRegisterFlow;
  /**
   * The address entered on the email panel, shared by every later panel and presenter call.
   */
  private String email;

  private void showView(View view) {
    currentView = view;
    // The same panel instances are reused, so the container is emptied first; adding a view that
    // still has a parent would throw.
    binding.flContent.removeAllViews();
    binding.flContent.addView(view);
  }

  void showLoginAlert() {
    AnalyticsHelper.recordSimpleEvent("LoginAlert_Show");
    showView(loginAlertView);
  }

  void showInputPasswordAlert() {
    AnalyticsHelper.recordSimpleEvent("Login_InputPasswordAlert_Show");
    inputPasswordView.setEmail(email);
    showView(inputPasswordView);
  }

  void showSetPasswordAlert() {
    AnalyticsHelper.recordSimpleEvent("Login_SetPasswordAlert_Show");
    setPasswordView.setEmail(email);
    showView(setPasswordView);
  }

  void showResetPasswordAlert() {
    AnalyticsHelper.recordSimpleEvent("Login_ResetPasswordAlert_Show");
    resetPasswordView.setEmail(email);
    showView(resetPasswordView);
  }

  void showResetVerifyAlert() {
    AnalyticsHelper.recordSimpleEvent("Login_VerifiCationForResetPasswordAlert_Show");
    // The email is set and the panel shown before the code is sent, so currentView already matches
    // when the send result is checked.
    resetVerifyView.setEmail(email);
    showView(resetVerifyView);
    isRegisterFlow = false;
    verifyCodePresenter.sendVerifyCode(email);
  }

  void showRegisterVerifyAlert() {
    AnalyticsHelper.recordSimpleEvent("Login_VerificationForRegisterAlert_Show");
    registerVerifyView.setEmail(email);
    showView(registerVerifyView);
    isRegisterFlow = true;
    verifyCodePresenter.sendVerifyCode(email);
  }

  void showSuccessAlert() {
    AnalyticsHelper.recordSimpleEvent("Login_SucceedAlert_Show");
    showView(successView);
    // Earlier panels take typed input, so the soft keyboard may still be open when the success
    // panel appears.
    hideKeyboard();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == googleSignInRequestCode) {
      handleGoogleSignInResult(resultCode, data);
    } else {
      // Forwarding any other request code lets the Facebook SDK finish its own login round trip.
      facebookLoginPresenter.onActivityResult(requestCode, resultCode, data);
    }
  }

  private void handleGoogleSignInResult(int resultCode, Intent data) {
    logger.debug("resultCode:{}", resultCode);
    if (resultCode == RESULT_OK) {
      googleLoginPresenter.handleSignInResult(data);
    } else {
      endLoading();
      showLongToast(R.string.login_failure_try_later);
    }
  }

  @Override
  public void onBackPressed() {
    // Back navigation is disabled on this screen.
  }

  private void hideKeyboard() {
    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    // HIDE_NOT_ALWAYS keeps the keyboard if the user opened it explicitly.
    imm.hideSoftInputFromWindow(binding.flContent.getWindowToken(),
        InputMethodManager.HIDE_NOT_ALWAYS);
  }

  /**
   * Package-private fields assigned in initPresenters and the init*View methods, and read by the
   * callbacks above.
   */
  LoginIndicator.LoginIndicatorPresenterImpl indicatorPresenter;
  LoginSuccessView successView;

  EmailInputView loginAlertView;
  GoogleLogin.GoogleLoginPresenter googleLoginPresenter;
  FacebookLogin.FacebookLoginPresenter facebookLoginPresenter;

  CheckEmailContract.CheckEmailPresenter verifyEmailPresenter;
  VerifyCodeContract.VerifyCodePresenter verifyCodePresenter;
  LoginWithEmailContract.LoginWithEmailPresenter passwordLoginPresenter;
  RegisterContract.RegisterPresenter registerPresenter;
  ResetPasswordContract.ResetPasswordPresenter resetPasswordPresenter;

  /**
   * Two RegisterView instances with different modes: one for new accounts, one for resetting
   * passwords.
   */
  RegisterView setPasswordView;
  RegisterView resetPasswordView;
  /**
   * Two VerifyCodeView instances, so onSendCodeResult can tell which flow sent a code by which one
   * is shown.
   */
  VerifyCodeView registerVerifyView;
  VerifyCodeView resetVerifyView;
  LoginView inputPasswordView;
}
