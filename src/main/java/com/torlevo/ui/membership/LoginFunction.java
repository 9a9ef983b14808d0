/*
 * Sends a login request on an I/O thread using the id of the locally saved user plus the given
 * credentials, then stores the returned user in preferences. Success or failure is reported to the
 * view on the main thread. A saved user must already exist, because its userId is sent as the
 * first argument to the service.
 */
package com.torlevo.ui.membership;

import io.reactivex.Observable;

import com.torlevo.base.MvpBase.BasePresenter;
import com.torlevo.base.MvpBase.BaseView;
import com.torlevo.model2.User;
import com.torlevo.network.HttpClientManager;
import com.torlevo.util.AppPreferences;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class LoginFunction {

    public interface LoginView extends BaseView{

        void onLoginResult(boolean isSuccess);
    }

    public static class LoginPresenter extends BasePresenter<LoginView> {

        public void login(final String userId, final String password, final String authToken, final String authType) {
            if (view != null) {
                view.setRefreshing(false);
            }
            Observable.just(1)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<Integer, User>() {
                        @Override
                        public User apply(Integer integer) {
                            User user = AppPreferences.getUser(context);
                            String nickName = user.userId;
                            // The argument order differs from login's own parameters: the saved
                            // user's id comes first, then the caller's userId, authToken, password
                            // and authType.
                            User newUser = HttpClientManager.getInstance().getConfigService().login(nickName, userId, authToken, password, authType);
                            // The user is saved before the result reaches the main thread, so the
                            // stored user has already been replaced when onLoginResult(true) runs.
                            AppPreferences.saveUser(context, newUser);
                            return newUser;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<User>() {
                        @Override
                        public void accept(User user) {
                            if (view != null) {
                                view.endLoading();
                                view.onLoginResult(true);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // Every throwable lands here, including a NullPointerException when no
                        // user is saved, and each one is reported only as onLoginResult(false).
                        @Override
                        public void accept(Throwable e) {
                            if (view != null) {
                                view.endLoading();
                                view.onLoginResult(false);
                            }
                        }
                    });
        }

    }
}
