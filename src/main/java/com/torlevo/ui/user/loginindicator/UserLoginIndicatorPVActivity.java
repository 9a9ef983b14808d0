/*
 * Login screen offering Facebook and email sign-in. onCreate sets the layout, wires the listeners
 * and profile tracker, logs out any Facebook session, then creates and attaches the presenter. A
 * Facebook login is acted on through the ProfileTracker: when a profile appears, its id, name and
 * 500x500 picture URL go to the presenter, and the outcome returns in onLoginComplete. The button
 * callback only logs, and activity results must be forwarded to callbackManager for it to fire.
 */
package com.torlevo.ui.user.loginindicator;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.lanbetec.secret.binding.LoginBaseBinding;
import com.torlevo.base.BaseBindingActivity;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.login.indicator.LoginIndicatorV2PVActivity;
import com.torlevo.ui.user.RegisterSuccessPVActivity;
import com.torlevo.ui.user.bindmail.UserBindEmailPVActivity;
import com.torlevo.ui.user.loginwithmail.UserEmailLoginActivity;
import com.torlevo.util.AppPreferences;

public class UserLoginIndicatorPVActivity extends BaseBindingActivity<LoginBaseBinding> implements LoginIndicatorContract.LoginIndicatorView{

    CallbackManager callbackManager ;
    ProfileTracker profileTracker;
    LoginIndicatorContract.LoginIndicatorPresenter presenter;

    /**
     * Launches LoginIndicatorV2PVActivity with agreeName rather than this activity.
     */
    public static void start(Context context,String agreeName) {
             LoginIndicatorV2PVActivity.launchFromContext(context,agreeName);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_indicator);

        setupListeners();

        try {
            // Ends any existing Facebook session first. An exception is printed and otherwise
            // ignored, so the screen still finishes setting up.
            LoginManager.getInstance().logOut();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The activity is passed as both context and view, so results arrive in onLoginComplete
        // below.
        presenter= new LoginIndicatorContract.LoginIndicatorPresenter();
        presenter.attach(this,this);

    }

    private void setupListeners() {
        binding.flCloseContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });

        binding.btnLoginEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Opening the email screen also closes this one, so back does not return here.
               UserEmailLoginActivity.start(mActivity);
               finish();
            }
        });

        callbackManager = CallbackManager.Factory.create();
        // A Facebook ProfileTracker starts tracking when it is constructed. Tracking continues
        // until onDestroy calls stopTracking.
        profileTracker = new ProfileTracker() {

            /**
            currentProfile为null时清除已保存的用户并关闭页面
            */
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                if(currentProfile==null){
                    AppPreferences.saveUser(mActivity,null);
                    finish();
                }else{
                    // A non-null profile means a login completed. Its details are passed to the
                    // presenter.
                    String userId =currentProfile.getId();
                    String userName = currentProfile.getName();
                    // Asks for a 500x500 picture URI and passes it to the server as a string.
                    Uri uri = currentProfile.getProfilePictureUri(500,500);
                    Log.i("Facebook",String.format("id:%s,name:%s,url:%s",userId,userName,uri.toString()));
                    presenter.loginWithFacebook(userId,userName,uri.toString());
                }

            }
        };

        // This callback only logs the user id or the error; the login itself is driven by the
        // profile tracker above.
        binding.fbLoginButton.registerCallback(callbackManager, new FacebookCallback() {


            @Override
            public void onSuccess(Object o) {
                logResult((LoginResult) o);
            }

            public void logResult(LoginResult result) {
                Log.i("Facebook",""+result.getAccessToken().getUserId());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                Log.i("Facebook","onError:"+error);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without forwarding, the Facebook button never receives the result of its login activity.
        callbackManager.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onLoginComplete(boolean result, boolean isNewUser) {
        // A failed login does nothing here, so the user stays on this screen.
        if(result){
            finish();
            // Reads the user the presenter saved before calling back. A new user with no email
            // gets both the bind-email and register-success screens.
            if(TextUtils.isEmpty(AppPreferences.getUser(mActivity).getDisplayEmail())){
                UserBindEmailPVActivity.start(mActivity,true);
            }
            if(isNewUser){
                RegisterSuccessPVActivity.start(mActivity);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the tracker started in setupListeners so it no longer calls back into this
        // finished activity.
        profileTracker.stopTracking();
    }

    @Override
    public boolean isFullScreenStatusBar() {
        return true;
    }
}
