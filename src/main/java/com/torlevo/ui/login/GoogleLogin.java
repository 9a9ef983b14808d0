/*
 * Wraps Google Sign-In for an MVP view. attach builds a client that requests the email, and
 * startSignIn launches the sign-in screen through the host activity. The host must then pass the
 * returned Intent to handleSignInResult, which reports either the account's id, name, email and
 * photo URL or the ApiException to the view. logout signs out asynchronously and reports whether
 * it succeeded.
 */
package com.torlevo.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.torlevo.base.MvpBase;

public class GoogleLogin {

    public interface GoogleLoginView extends MvpBase.BaseView {

        void onGoogleSuccess(String googleId, String name, String email, String photoUrl);

        void onGoogleError(ApiException e);

        void onGoogleLogout(boolean success);
    }

    public static class GoogleLoginPresenter extends MvpBase.BasePresenter<GoogleLoginView> {

        private GoogleSignInClient googleSignInClient;

        /**
         * Set from the context passed to attach; startSignIn and logout both need it as an
         * Activity.
         */
        private Activity mActivity;

        @Override
        public void attach(GoogleLoginView view, Context context) {
            super.attach(view, context);

            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();

            // The context must be an Activity; any other Context throws ClassCastException here.
            mActivity = (Activity) context;
            googleSignInClient = GoogleSignIn.getClient(mActivity, gso);
        }

        public void startSignIn(int requestCode) {
            Intent signInIntent = googleSignInClient.getSignInIntent();
            // The caller chooses the request code and must match it in its onActivityResult before
            // calling handleSignInResult.
            mActivity.startActivityForResult(signInIntent, requestCode);
        }

        public void handleSignInResult(Intent data) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws the ApiException when sign-in failed, sending control to the
                // catch block before any account field is read.
                GoogleSignInAccount account = task.getResult(ApiException.class);

                String email = account.getEmail();
                String googleId = account.getId();
                String displayName = account.getDisplayName();
                Uri photoUrl = account.getPhotoUrl();
                // A missing photo reaches the view as an empty string rather than null.
                String photoUrlString = "";
                if (photoUrl != null) {
                    photoUrlString = photoUrl.toString();
                }

                if (view != null) {
                    view.endLoading();
                    view.onGoogleSuccess(googleId, displayName, email, photoUrlString);
                }

            } catch (com.google.android.gms.common.api.ApiException e) {
                if (view != null) {
                    view.endLoading();
                    view.onGoogleError(e);
                }
            }
        }

        public void logout() {
            if (view != null) {
                view.setRefreshing(true);
            }
            // Passing the activity scopes the listener to it, so the Tasks API removes the
            // listener when the activity stops.
            googleSignInClient.signOut().addOnCompleteListener(mActivity, new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (view != null) {
                        view.endLoading();
                        // The flag carries whether signOut succeeded; endLoading runs on both
                        // outcomes.
                        view.onGoogleLogout(task.isSuccessful());
                    }
                }
            });
        }
    }
}
