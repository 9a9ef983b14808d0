/*
 * Fetches the saved user's latest record from the service on an I/O thread, stamps it with the
 * current time, saves it, and gives it to the view on the main thread. A ServerErrorException is
 * reported as an expired session, and any other failure as a generic refresh error. The class is
 * marked deprecated, and SyncUserFunction runs the same fetch and save.
 */
package com.torlevo.ui.membership;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import com.torlevo.base.MvpBase.BasePresenter;
import com.torlevo.base.MvpBase.BaseView;
import com.torlevo.model2.User;
import com.torlevo.network.HttpClientManager;
import com.torlevo.network.error.ServerErrorException;
import com.torlevo.util.AppPreferences;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.ObservableEmitter;

@Deprecated
public class RefreshUserFunction {

    public interface RefreshUserView extends BaseView {

        void onUserRefreshed(User user);

        void onRefreshError(int code);

        void onSessionExpired();
    }

    public static class RefreshUserPresenter extends BasePresenter<RefreshUserView> {

        public void refreshUser() {
            Observable.create(new ObservableOnSubscribe<User>() {
                @Override
                public void subscribe(ObservableEmitter<User> emitter) {
                    try {
                        // With no saved user, reading userId throws; the catch turns that into
                        // onError, which ends as onRefreshError(0).
                        User user = AppPreferences.getUser(context);
                        String nickName = user.userId;
                        String authToken = user.authId;
                        User newUser = HttpClientManager.getInstance().getConfigService().fetchUser(nickName, authToken);
                        // Stamping updateAt with the local clock is what lets
                        // ProPresenter.checkOpenPermission treat this cached user as fresh for ten
                        // minutes.
                        newUser.updateAt = System.currentTimeMillis();
                        AppPreferences.saveUser(context, newUser);
                        emitter.onNext(newUser);
                        emitter.onComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onError(e);
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<User>() {
                        @Override
                        public void accept(User user) {
                            if (view != null) {
                                view.endLoading();
                                view.onUserRefreshed(user);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                            // The view check is part of the first condition, so a
                            // ServerErrorException with no view attached falls to the else branch,
                            // where the second view check makes it do nothing.
                            if (e instanceof ServerErrorException && view != null) {
                                view.endLoading();
                                view.onSessionExpired();
                            } else {
                                if (view != null) {
                                    view.endLoading();
                                    view.onRefreshError(0);
                                }
                            }
                        }
                    });
        }
    }
}
