/*
 * Creates an account with an email and password off the main thread and reports the result to an
 * attached view. The presenter's register shows loading and calls the config service's register on
 * an io scheduler. It saves any returned user, then switches to the main thread, where both
 * outcomes hide loading and call onRegisterResult. Unlike sign-in, failure always shows one
 * generic message, whatever the exception.
 */
package com.torlevo.ui.login.register;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.torlevo.base.MvpBase;
import com.torlevo.keepsafe.R;
import com.torlevo.model2.User;
import com.torlevo.network.HttpClientManager;
import com.torlevo.util.AppPreferences;

public class RegisterContract {

    public interface RegisterView extends MvpBase.BaseView {
        void onRegisterResult(boolean success, User user);
    }

    public static class RegisterPresenter extends MvpBase.BasePresenter<RegisterView> {

        public void register(final String email,final String password) {
            if (view != null) {
                view.showLoading(true);
            }
            // The single dummy item only starts the chain so the network call runs on
            // Schedulers.io(). A null user skips saving, and RxJava 2's map then signals a
            // NullPointerException, which lands in the error branch.
            Observable.just(1).subscribeOn(Schedulers.io()).map(new Function<Integer, User>() {
                @Override
                public User apply(Integer ignore) throws Exception {
                    User user = HttpClientManager.getInstance().getConfigService().register(email, password);
                    if (user != null) {
                        AppPreferences.saveUser(context, user);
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
                        view.onRegisterResult(true, user);
                        // The success text goes through showErrorCode, which accepts any string
                        // resource.
                        view.showErrorCode(R.string.registration_success);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    handleError(throwable);
                }

                // No exception types are distinguished here, so timeouts, auth failures and null
                // results all produce the same try-again-later message.
                private void handleError(Throwable throwable) {
                    if (view != null) {
                        view.hideLoading();
                        view.onRegisterResult(false, null);
                        view.showErrorCode(R.string.register_error_please_try_again_later);
                    }
                }
            });
        }
    }
}
