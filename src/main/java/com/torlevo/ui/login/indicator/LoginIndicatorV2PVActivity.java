/*
 * Hosts the login screen: three presenters are attached with this activity as their view, a pager
 * cycles through three guide pages, and buttons start Google, Facebook or email login or skip the
 * screen. Google and Facebook login each take two steps. A provider presenter obtains the
 * identity, then onGoogleSuccess or onFacebookSuccess hands it to the indicator presenter, whose
 * result callback finishes the activity and first opens the register-success page for a new user.
 * onActivityResult routes provider results back to the presenters, and onResume closes the screen
 * once a user is saved.
 */
package com.torlevo.ui.login.indicator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.facebook.FacebookException;
import com.lanbetec.secret.binding.OnboardingBaseBinding;
import com.google.android.gms.common.api.ApiException;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.base.BaseBindingActivity;
import com.torlevo.model2.User;
import com.torlevo.keepsafe.R;
import com.torlevo.util.AppPreferences;
import com.torlevo.ui.login.FacebookLogin;
import com.torlevo.ui.login.GoogleLogin;
import com.torlevo.ui.login.indicatorv3.LoginIndicatorV3PVActivity;
import com.torlevo.ui.login.verifyemail.CheckEmailPVActivity;
import com.torlevo.ui.login.widget.CustomViewPager;
import com.torlevo.ui.splashguide.adapter.GuidePagerAdapter;
import com.torlevo.ui.user.RegisterSuccessPVActivity;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Login page offering Google, Facebook and email login.
 */
public class LoginIndicatorV2PVActivity extends BaseBindingActivity<OnboardingBaseBinding> implements FacebookLogin.FacebookLoginView, GoogleLogin.GoogleLoginView, LoginIndicator.LoginIndicatorView {

    private static Logger logger = LoggerFactory.getLogger("LoginIndicatorV2Activity");

    GuidePagerAdapter guideAdapter;
    LoginIndicator.LoginIndicatorPresenterImpl indicatorPresenter;
    FacebookLogin.FacebookLoginPresenter facebookPresenter;
    GoogleLogin.GoogleLoginPresenter googlePresenter;
    /**
     * Read from the launching Intent and sent with the page-show analytics event; it is null when
     * the extra is absent.
     */
    String source;

    // Always opens the V3 login page
    public static void launchFromContext(Context context, String source) {
        LoginIndicatorV3PVActivity.launch(context);
    }

    // Always opens the V3 login page
    public static void launchFromActivity(Activity context, String source, int requestCode) {
        LoginIndicatorV3PVActivity.launch(context);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the analytics call below, which reports the source.
        readIntentSource();
        setContentView(R.layout.activity_login_indicatorv2);

        // Presenters are set up before views because bindLoginButton uses the callback manager
        // that the Facebook presenter creates in attach.
        setupPresenters();
        setupViews();

        AnalyticsHelper.recordSimpleEvent("page_gpfbem");
        AnalyticsHelper.reportEventWithParams("LoginPage_Show", AnalyticsHelper.createParamMap("source", source));

    }

    private void readIntentSource() {
        source = getIntent().getStringExtra("INTENT_KEY_SOURCE");
    }

    private void setupPresenters() {
        indicatorPresenter = new LoginIndicator.LoginIndicatorPresenterImpl();
        indicatorPresenter.attach(this, this);

        facebookPresenter = new FacebookLogin.FacebookLoginPresenter();
        facebookPresenter.attach(this, this);
        // Signing out of both providers right after attach starts each visit without a provider
        // session left from earlier.
        facebookPresenter.logout();

        googlePresenter = new GoogleLogin.GoogleLoginPresenter();
        googlePresenter.attach(this, this);
        googlePresenter.logout();
    }

    private void setupViews() {
        guideAdapter = new GuidePagerAdapter(getSupportFragmentManager(), false, false);
        binding.viewPager.setAdapter(guideAdapter);

        facebookPresenter.bindLoginButton(binding.fbLoginButton);

        binding.flLoginWithGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("type", "0");
                AnalyticsHelper.reportEventWithParams("gpfbem_login", map);
                AnalyticsHelper.recordSimpleEvent("gpfbem_login_gp");
                // 10010 is the request code that onActivityResult checks to route the Google
                // result to handleGoogleResult.
                googlePresenter.startSignIn(10010);
            }
        });

        binding.flLoginWithEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("type", "2");
                AnalyticsHelper.reportEventWithParams("gpfbem_login", map);

                // Email login continues in CheckEmailPVActivity, started with request code 10011.
                CheckEmailPVActivity.startForResult(mActivity, 10011);

                AnalyticsHelper.recordSimpleEvent("gpfbem_login_em");
            }
        });

        binding.flLoginWithFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("type", "1");
                AnalyticsHelper.reportEventWithParams("gpfbem_login", map);

                AnalyticsHelper.recordSimpleEvent("gpfbem_login_fb");

                // The row delegates to the Facebook LoginButton so that the callback registered by
                // bindLoginButton handles the login.
                binding.fbLoginButton.performClick();
            }
        });

        binding.txtViewSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsHelper.recordSimpleEvent("gpfbem_skip");
                finish();
            }
        });

        binding.txtViewSkip.setText(getString(R.string.splash_skip_tips) + "  >>");

        binding.viewPager.setOnActionListener(new CustomViewPager.OnActionListener() {
            @Override
            public void onAction() {
                // Moves one page forward and wraps after the third: from page 2, (2 + 1) % 3 gives
                // 0. The modulus matches the three positions handled in onPageSelected.
                int next = (binding.viewPager.getCurrentItem() + 1) % 3;
                binding.viewPager.setCurrentItem(next, true);
                logger.info("onTime，next {}", next);
            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 to 2 each select an indicator image; any other position leaves the
                // current image in place.
                if (position == 0) {
                    binding.imgViewIndicator.setImageResource(R.mipmap.ic2_guide_indicator1);
                } else if (position == 1) {
                    binding.imgViewIndicator.setImageResource(R.mipmap.ic2_guide_indicator2);
                } else if (position == 2) {
                    binding.imgViewIndicator.setImageResource(R.mipmap.ic2_guide_indicator3);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public boolean isFullScreenStatusBar() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Facebook receives every result because its callback manager needs the forwarded Intent;
        // only code 10010 goes on to the Google handler.
        facebookPresenter.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10010) {
            handleGoogleResult(resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A saved user, whichever flow stored it, closes the screen on every resume.
        if (AppPreferences.getUser(mActivity) != null) {
            finish();
        }
        binding.viewPager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.viewPager.onPause();
    }

    /**
     * A cancelled or failed sign-in screen is only logged; neither the presenter nor the view is
     * called.
     */
    private void handleGoogleResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            googlePresenter.handleSignInResult(data);
            logger.warn("onGoogleLoginActivityResult ok!");
        } else {
            logger.warn("onGoogleLoginActivityResult not ok!");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the attach calls in setupPresenters; the Facebook presenter's detach also
        // stops its profile tracker when one was created.
        indicatorPresenter.detach();
        facebookPresenter.detach();
        googlePresenter.detach();

        binding.viewPager.clear();
    }

    @Override
    public void onGoogleLoginResult(boolean success, User user) {
        if (success) {
            AppPreferences.setLastUserLoginType(mActivity, User.STATUS_NONE);
            AnalyticsHelper.recordSimpleEvent("gbfbem_login_gp_success");

            // isNew decides whether the register-success page opens before this activity finishes.
            if (user.isNew) {
                RegisterSuccessPVActivity.start(mActivity);
            }

            finish();
        } else {
            // On failure the Google session is signed out, so the next attempt starts the provider
            // step again.
            showToast("Register Error!");
            googlePresenter.logout();
        }
    }

    @Override
    public void onFacebookLoginResult(boolean success, User user) {
        if (success) {
            AppPreferences.setLastUserLoginType(mActivity, User.STATUS_ACTIVE);
            AnalyticsHelper.recordSimpleEvent("gbfbem_login_fb_success");

            if (user.isNew) {
                RegisterSuccessPVActivity.start(mActivity);
            }

            finish();
        } else {
            showToast("Register Error!");
            // As with Google, the Facebook session is dropped so the next attempt starts again
            // with the provider login.
            facebookPresenter.logout();
        }
    }

    @Override
    public void onFacebookSuccess(String facebookId, String name, String email, String photoUrl) {
        logger.info("onLoginFacebookSuccess facebookId:{},name:{},email:{},url:{}", facebookId, name, email, photoUrl);

        AnalyticsHelper.recordSimpleEvent("gpfbem_login_fb_getmessage");

        // Second step of Facebook login: the profile data is exchanged for an app user, and the
        // outcome arrives in onFacebookLoginResult.
        indicatorPresenter.loginWithFacebook(facebookId, name, email, photoUrl);
    }

    @Override
    public void onGoogleLogout(boolean success) {

    }

    @Override
    public void onLoggedOut() {

    }

    @Override
    public void onFacebookError(FacebookException e) {
        // Provider errors only go to analytics; nothing is shown to the user here.
        AnalyticsHelper.reportEventWithParams("gpfbem_login_fb_getmessage_error", AnalyticsHelper.createParamMap("error_type", e.toString()));
    }

    @Override
    public void onGoogleError(ApiException e) {
        // Only the status code of the ApiException is reported.
        AnalyticsHelper.reportEventWithParams("gpfbem_login_gp_getmessage_error", AnalyticsHelper.createParamMap("error_code", "" + e.getStatusCode()));
    }

    @Override
    public void onGoogleSuccess(String googleId, String name, String email, String photoUrl) {
        logDebug(String.format("googleId:%s,name:%s,email:%s,photoUrl:%s", googleId, name, email, photoUrl));

        AnalyticsHelper.recordSimpleEvent("gpfbem_login_gp_getmessage");

        // Second step of Google login; the outcome arrives in onGoogleLoginResult.
        indicatorPresenter.loginWithGoogle(googleId, name, email, photoUrl);
    }

    private void logDebug(String s) {
        Log.d("LoginIndicator", s);
    }

}
