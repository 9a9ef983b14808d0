/*
 * Wraps Facebook SDK login for an MVP view. attach creates the callback manager, bindLoginButton
 * registers the login callback on a LoginButton, and the host's onActivityResult must be forwarded
 * so the callback manager can deliver the login result. A successful login starts a Graph API
 * request, and the view then receives the current profile's id, name and 500x500 picture URL
 * together with the email from the response. Cancel, error and logout are reported to the view as
 * well, always guarded by a null check on the view.
 */
package com.torlevo.ui.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.torlevo.base.MvpBase;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FacebookLogin {

    public interface FacebookLoginView extends MvpBase.BaseView {
        void onFacebookSuccess(String facebookId, String name, String email, String photoUrl);

        void onFacebookError(FacebookException e);

        void onLoggedOut();
    }

    public static class FacebookLoginPresenter extends MvpBase.BasePresenter<FacebookLoginView> {

        private static Logger logger = LoggerFactory
                .getLogger("FacebookLoginPresenterImpl");

        /**
         * Created in attach; bindLoginButton and onActivityResult both use it, so attach must be
         * called before either of them or they dereference null.
         */
        CallbackManager callbackManager;

        /**
         * Stays null when the SDK is not initialized, which is why detach checks it before
         * stopping tracking.
         */
        ProfileTracker profileTracker;

        @Override
        public void attach(FacebookLoginView view, Context context) {
            super.attach(view, context);

            // Created before the SDK check so the callback manager exists even when attach returns
            // early.
            callbackManager = CallbackManager.Factory.create();
            // Without the SDK (no Facebook app id in the manifest) there is no profile to track.
            if (!FacebookSdk.isInitialized()) {
                return;
            }

            profileTracker = new ProfileTracker() {
                @Override
                protected void onCurrentProfileChanged(
                        Profile oldProfile,
                        Profile currentProfile) {
                    logger.info("onCurrentProfileChanged");
                }
            };
        }

        @Override
        public void detach() {
            super.detach();

            if (profileTracker != null) {
                profileTracker.stopTracking();
            }

        }

        /**
         * Asks for the email permission so that the Graph request below can return the email
         * field.
         */
        public void bindLoginButton(LoginButton button) {
            button.setPermissions("email");
            button.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    handleLoginResult(loginResult);
                }

                public void handleLoginResult(LoginResult loginResult) {
                    logger.info("onSuccess");
                    // endLoading is called as soon as login succeeds, before the Graph request
                    // starts, not when it completes.
                    if (view != null) {
                        view.endLoading();
                    }
                    // Fetch the profile details of the logged-in account
                    GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(JSONObject object, GraphResponse response) {
                            logger.info("newMeRequest onCompleted!");
                            // Id, name and picture come from the SDK's current profile, and only
                            // the email comes from the Graph response; when no current profile is
                            // set, the view gets no callback for this login.
                            Profile fbProfile = Profile.getCurrentProfile();
                            // optString yields an empty string when the response has no email
                            // field, so the view may receive an empty email.
                            String email = object.optString("email");
                            if (fbProfile != null) {
                                String facebookId = fbProfile.getId();
                                String name = fbProfile.getName();
                                Uri profilePhoto = fbProfile.getProfilePictureUri(500, 500);
                                logger.info("Facebook id:{},name:{},email {},url:{}", facebookId, name, email, profilePhoto.toString());

                                if (view != null) {
                                    view.onFacebookSuccess(facebookId, name, email, profilePhoto.toString());
                                }
                            }
                        }
                    });
                    Bundle parameters = new Bundle();
                    // The email field is asked for explicitly here alongside id and name.
                    parameters.putString("fields", "id,name,email");
                    request.setParameters(parameters);
                    // Runs asynchronously; the result arrives in onCompleted above.
                    request.executeAsync();

                }

                @Override
                public void onCancel() {
                    // A cancelled login only clears loading; the view receives no error callback.
                    if (view != null) {
                        view.endLoading();
                    }
                }

                @Override
                public void onError(FacebookException e) {
                    logger.info("onLoginFacebookError:{}", e.toString());

                    if (view != null) {
                        view.endLoading();
                        view.onFacebookError(e);
                    }
                }
            });
        }

        public void logout() {
            // Any exception from logOut is printed and ignored, so onLoggedOut below is still
            // called whenever a view is attached.
            try {
                LoginManager.getInstance().logOut();
            }catch (Exception e){
                e.printStackTrace();
            }

            if(view != null){
                view.onLoggedOut();
            }
        }


        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);

            // This forwarding is what lets the callback registered in bindLoginButton fire; it is
            // called for every request code the host receives.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
