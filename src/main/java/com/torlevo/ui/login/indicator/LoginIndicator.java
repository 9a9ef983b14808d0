/*
 * Exchanges a Facebook or Google identity for an app User by calling the config service on an io
 * thread, then reports the outcome to the view on the main thread. When the service returns a
 * user, both paths save it with AppPreferences and, if it has a display email, store that as the
 * security email before passing the user on. The two login methods differ only in the service call
 * and the view callback they use. Each one shows the refreshing state first and ends loading on
 * success or error.
 */
package com.torlevo.ui.login.indicator;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.torlevo.appstate.PrefManager;
import com.torlevo.base.MvpBase;
import com.torlevo.model2.User;
import com.torlevo.network.HttpClientManager;
import com.torlevo.util.AppPreferences;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginIndicator {

    public interface LoginIndicatorView extends MvpBase.BaseView {

        void onGoogleLoginResult(boolean success, User user);

        void onFacebookLoginResult(boolean success, User user);
    }

    public static class LoginIndicatorPresenterImpl extends MvpBase.BasePresenter<LoginIndicatorView> {

        private static Logger logger = LoggerFactory.getLogger("PresenterImpl");

        @Override
        public void attach(LoginIndicatorView loginIndicatorView, Context context) {
            super.attach(loginIndicatorView, context);
        }

        public void loginWithFacebook(String facebookId, String name, String email, String photoUrl) {
            // setRefreshing runs on the caller's thread, before the background work is subscribed.
            if (view != null) {
                view.setRefreshing(true);
            }

            logger.debug("loginWithFacebook");

            // Log in on a background thread, deliver the result on the main thread
            Observable.just(1).subscribeOn(Schedulers.io())
                    .map(new Function() {
                        @Override
                        public Object apply(Object tag) {
                            User user = HttpClientManager.getInstance()
                                    .getConfigService()
                                    .loginByFacebook(facebookId, name, email, photoUrl);
                            // In RxJava 2 a null return from map raises NullPointerException, so a
                            // null user ends in the error consumer below, and the view gets false
                            // with a null user.
                            if (user != null) {
                                // Saved on the io thread before delivery, so the user is already
                                // persisted when the view's callback runs.
                                AppPreferences.saveUser(context, user);
                                if (!TextUtils.isEmpty(user.getDisplayEmail())){
                                    PrefManager.getInstance().getSystemKernelPref().setSecurityEmail(user.getDisplayEmail());
                                }

                            }
                            return user;
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object result) {
                    User user = (User) result;
                    logger.debug("loginWithFacebook success.");

                    if (view != null) {
                        view.endLoading();
                        view.onFacebookLoginResult(true, user);
                    }
                }
            }, new Consumer() {
                @Override
                public void accept(Object e) {
                    logger.debug("loginWithFacebook error.");

                    if (view != null) {
                        view.endLoading();
                        view.onFacebookLoginResult(false, null);
                    }
                }
            });
        }

        /**
         * Same pipeline as loginWithFacebook, with loginByGoogle as the service call and
         * onGoogleLoginResult as the view callback.
         */
        public void loginWithGoogle(String googleId, String name, String email, String photoUrl) {
            if (view != null) {
                view.setRefreshing(true);
            }

            logger.debug("loginWithGoogle");

            // Log in on a background thread, deliver the result on the main thread
            Observable.just(1).subscribeOn(Schedulers.io())
                    .map(new Function() {
                        @Override
                        public Object apply(Object tag) {

                            User user = HttpClientManager.getInstance()
                                    .getConfigService()
                                    .loginByGoogle(googleId, name, email, photoUrl);
                            // As in the Facebook path, a null user here turns into the error
                            // callback.
                            if (user != null) {
                                AppPreferences.saveUser(context, user);
                                if (!TextUtils.isEmpty(user.getDisplayEmail())){
                                    PrefManager.getInstance().getSystemKernelPref().setSecurityEmail(user.getDisplayEmail());
                                }
                            }
                            return user;
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object result) {
                    User user = (User) result;
                    logger.debug("loginWithGoogle success.");

                    if (view != null) {
                        view.endLoading();
                        view.onGoogleLoginResult(true, user);
                    }
                }
            }, new Consumer() {
                @Override
                public void accept(Object e) {
                    logger.debug("loginWithGoogle error.");

                    if (view != null) {
                        view.endLoading();
                        view.onGoogleLoginResult(false, null);
                    }
                }
            });
        }
    }
}
