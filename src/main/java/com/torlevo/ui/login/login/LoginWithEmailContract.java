/*
 * Signs in with an email and password off the main thread and reports the outcome to an attached
 * view. The presenter's login shows loading, then calls the config service's login on an io
 * scheduler. It stores any returned user and, when that user's display email is non-empty, records
 * it as the security email. It then switches to the main thread, where both outcomes hide loading
 * and call onLoginResult. On failure, the message is chosen by exception type. Every view call is
 * guarded by a null check on view.
 */
package com.torlevo.ui.login.login;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.torlevo.appstate.PrefManager;
import com.torlevo.base.MvpBase;
import com.torlevo.keepsafe.R;
import com.torlevo.model2.User;
import com.torlevo.network.HttpClientManager;
import com.torlevo.network.error.AuthFailedException;
import com.torlevo.network.error.ConnectionTimeoutException;
import com.torlevo.util.AppPreferences;

public class LoginWithEmailContract {

    public interface LoginWithEmailView extends MvpBase.BaseView {

        void onLoginResult(boolean success, User user);
    }

    public static class LoginWithEmailPresenter extends MvpBase.BasePresenter<LoginWithEmailView> {

        public void login(final String email,final String password) {
            if (view != null) {
                view.showLoading(true);
            }
            // just(1) emits one dummy item only to start the chain, so the blocking network call
            // inside map runs on Schedulers.io(). An exception thrown by login skips straight to
            // the error consumer.
            Observable.just(1).subscribeOn(Schedulers.io()).map(new Function<Integer, User>() {
                @Override
                public User apply(Integer ignore) throws Exception {
                    User user = HttpClientManager.getInstance().getConfigService().login(email, password);
                    // With a null user, nothing is saved. RxJava 2's map does not allow a null
                    // result and signals a NullPointerException instead, so the error branch runs
                    // and shows the generic try-later message.
                    if (user != null) {
                        AppPreferences.saveUser(context, user);
                        if (!TextUtils.isEmpty(user.getDisplayEmail())) {
                            PrefManager.getInstance().getSystemKernelPref().setSecurityEmail(user.getDisplayEmail());
                        }
                    }
                    return user;
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<User>() {
                @Override
                public void accept(User user) {
                    handleSuccess(user);
                }

                private void handleSuccess(User user) {
                    if (view != null) {
                        view.hideLoading();
                        view.onLoginResult(true, user);
                        // showErrorCode takes any string resource, so it is used for the success
                        // message too.
                        view.showErrorCode(R.string.login_success);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    handleError(throwable);
                }

                private void handleError(Throwable throwable) {
                    if (view != null) {
                        view.hideLoading();
                        view.onLoginResult(false, null);
                        // Exceptions are tested in order: ConnectionTimeoutException first, then
                        // AuthFailedException. Anything else, including a NullPointerException
                        // from a null user, falls through to the try-later message.
                        if (throwable instanceof ConnectionTimeoutException) {
                            view.showErrorCode(R.string.login_failure_password_not_match);
                        } else if (throwable instanceof AuthFailedException) {
                            view.showErrorCode(R.string.login_failure_no_account);
                        }else{
                            view.showErrorCode(R.string.login_failure_try_later);
                        }
                    }
                }
            });
        }
    }
}
