/*
 * Decides what a pro feature screen shows for the current user, and can start a trial.
 * checkOpenPermission asks the user to log in when no user is saved, reuses the cached user if it
 * was updated within ten minutes, and otherwise fetches a fresh user on an I/O thread. On both the
 * cached and the fetched path, applyUserState maps the user's VIP flag and trial state to a view
 * callback. startTrial calls the trial service on an I/O thread and reports started, unavailable
 * or error on the main thread.
 */
package com.torlevo.ui.membership;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import com.torlevo.base.MvpBase.BasePresenter;
import com.torlevo.base.MvpBase.BaseView;
import com.torlevo.model2.User;
import com.torlevo.network.HttpClientManager;
import com.torlevo.network.error.UnknownErrorException;
import com.torlevo.util.AppPreferences;
import com.torlevo.ui.user.loginindicator.UserLoginIndicatorPVActivity;
import com.torlevo.widget.LoginTipsView;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.ObservableEmitter;

public class ProFunction {

    public interface ProView extends BaseView {

        void onVipActive();

        void onTrialState(boolean canTrial);

        void onTrialStarted();

        void onTrialUnavailable();

        void onTrialError(int code);

        void onPermissionError(int code);
    }

    public static class ProPresenter extends BasePresenter<ProView> {

        public void logDebug(String s) {
            Log.d("UserProFunction", s);
        }

        public void checkOpenPermission() {
            // 1.check user login status
            if (AppPreferences.getUser(context) == null) {
                // With no saved user, a dialog is shown and the method returns without any view
                // callback; confirming opens the login screen with the source tag "pro_function"
                // and dismisses the dialog.
                final LoginTipsView loginTips = new LoginTipsView(context);
                loginTips.setOnActionListener(new LoginTipsView.LoginTipsListener() {
                    @Override
                    public void onConfirm() {
                        UserLoginIndicatorPVActivity.start(context, "pro_function");
                        loginTips.dismiss();
                    }
                });
                loginTips.show();
                return;
            }

            // if sync time is expired, retrieve user from server now.
            final User cachedUser = AppPreferences.getUser(context);
            // updateAt and the clock are both in milliseconds, so 600000 is ten minutes. For
            // example, a user updated 300000 ms ago gives 300000 < 600000 and skips the network.
            // Math.abs means a timestamp up to ten minutes in the future also counts as fresh.
            if (Math.abs(System.currentTimeMillis() - cachedUser.updateAt) < 600000L) {
                // current user's data is available then open pro
                applyUserState(cachedUser);
                return;
            }

            // Only the network path turns progress on, but applyUserState calls endLoading on both
            // paths.
            if (view != null) {
                view.setRefreshing(true);
            }
            Observable.create(new ObservableOnSubscribe<User>() {
                @Override
                public void subscribe(ObservableEmitter<User> emitter) {
                    try {
                        User newUser = HttpClientManager.getInstance().getConfigService().fetchUser(cachedUser.userId, cachedUser.authId);
                        logDebug("checkOpenPermission get user is " + newUser.toJson());
                        // The user is saved before it is emitted, so the cache already holds the
                        // fetched user when applyUserState runs.
                        AppPreferences.saveUser(context, newUser);
                        emitter.onNext(newUser);
                        emitter.onComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onError(e);
                    }
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<User>() {
                        @Override
                        public void accept(User user) {
                            applyUserState(user);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                            e.printStackTrace();
                            logDebug("checkOpenPermission error");
                            if (view != null) {
                                view.endLoading();
                                // Any fetch failure, including a null result that makes toJson
                                // throw, is reported as onPermissionError(-1) after loading ends.
                                view.onPermissionError(-1);
                            }
                        }
                    });
        }

        public void startTrial() {
            if (view != null) {
                view.setRefreshing(true);
            }
            Observable.just(1)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<Integer, Integer>() {
                        @Override
                        public Integer apply(Integer integer) {
                            // The saved user is read inside map on the I/O thread. With no saved
                            // user the field access throws, and that exception reaches the error
                            // consumer as something other than UnknownErrorException, giving
                            // onTrialError(-1).
                            User user = AppPreferences.getUser(context);
                            String nickName = user.userId;
                            String authToken = user.authId;
                            User newUser = HttpClientManager.getInstance().getConfigService().startTrial(nickName, authToken);
                            logDebug("startTrial user is " + newUser.toJson());
                            // The returned user is only logged and not saved; the emitted 1 just
                            // signals success to the consumer.
                            return 1;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer aLong) {
                            if (view != null) {
                                logDebug("startTrial onStartTrialSuccess");
                                view.endLoading();
                                view.onTrialStarted();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                            e.printStackTrace();
                            if (view != null) {
                                view.endLoading();
                                logDebug("startTrial onStartTrialerror");
                                // UnknownErrorException is the only case mapped to
                                // onTrialUnavailable; every other throwable becomes
                                // onTrialError(-1).
                                if (e instanceof UnknownErrorException) {
                                    view.onTrialUnavailable();
                                } else {
                                    view.onTrialError(-1);
                                }

                            }
                        }
                    });

        }

        /**
         * Ends loading and then calls at most one view method. A VIP account gets onVipActive
         * whatever its trial state. Otherwise LEVEL_ONE gives onTrialState(true), LEVEL_THREE
         * gives onTrialState(false), LEVEL_TWO gives onVipActive, and any other value gives no
         * callback beyond endLoading. If no view is attached, the method returns early without
         * ending loading.
         */
        private void applyUserState(User user) {
            if (view == null) {
                return;
            }

            view.endLoading();
            if (user.isVipAccount()) {
                logDebug(" checkUser curent vip");
                view.onVipActive();
            } else if (user.trialState == User.LEVEL_ONE) {
                logDebug("checkUser trial_state not use");
                view.onTrialState(true);
            } else if (user.trialState == User.LEVEL_THREE) {
                logDebug("checkUser trial_state used");
                view.onTrialState(false);
            } else if (user.trialState == User.LEVEL_TWO) {
                logDebug("checkUser trial_state using");
                view.onVipActive();
            }
        }
    }
}
