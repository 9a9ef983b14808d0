/*
 * Pairs a view callback with a presenter that submits a new username. submitUsername shows a
 * loading state, then on an RxJava io thread loads the stored user, calls the remote update with
 * its ids and the new name, and saves the returned username locally. The boolean result, or false
 * for any thrown error, is delivered on the main thread, where the view's loading is ended before
 * onUsernameSet is called.
 */
package com.torlevo.ui.user.username;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.torlevo.base.MvpBase;
import com.torlevo.model2.User;
import com.torlevo.network.HttpClientManager;
import com.torlevo.util.AppPreferences;

public class UsernameSetContract {
    public interface UsernameSetView extends MvpBase.BaseView {
        /**
         * Receives true only when the server returned a user.
         */
        void onUsernameSet(boolean success);
    }
    public static class UsernameSetPresenter extends MvpBase.BasePresenter<UsernameSetView>{
        /**
         * The subscription is not stored, and each access to view is null-checked because view may
         * be null by the time work starts or results arrive.
         */
        public void submitUsername(String newUsername) {
            if (view != null) {
                view.setRefreshing(true);
            }
            // just(1) only starts the chain. The emitted value is ignored, and the real work
            // happens in map on the io scheduler.
            Observable.just(1)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<Integer, Boolean>() {
                        @Override
                        public Boolean apply(Integer integer) {
                            // Preference and network access run here, off the main thread. If
                            // either call throws, including a NullPointerException from a null
                            // stored user, the error consumer below reports false.
                            User user = AppPreferences.getUser(context);
                            User networkUser = HttpClientManager.getInstance().getConfigService()
                                    .updateUsername(
                                            user.userId,
                                            user.authId,
                                            newUsername
                                    );
                            // Only username is copied from the response, so other stored fields
                            // are kept. A null response skips the save and returns false, so
                            // the view is told the update failed.
                            if (networkUser!=null) {
                                // 仅更新用户名，其它不变
                                user.username = networkUser.username;
                                AppPreferences.saveUser(context,user);
                            }
                            return networkUser != null;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean b) {
                            // endLoading runs before onUsernameSet, so a screen that finishes on
                            // success has already ended its loading state.
                            if (view != null) {
                                view.endLoading();
                                view.onUsernameSet(b);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // Errors are logged and then reported to the view as an ordinary
                            // failure.
                            throwable.printStackTrace();
                            if (view != null) {
                                view.endLoading();
                                view.onUsernameSet(false);
                            }
                        }
                    });
        }
    }
}
