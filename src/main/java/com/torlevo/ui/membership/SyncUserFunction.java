/*
 * Refreshes the saved user from the service on an I/O thread, stamps it with the local time and
 * saves it, then tells the view on the main thread that the sync is done. The progress indicator
 * is shown only when asked for, but endLoading is called on every outcome that reaches an attached
 * view. A ServerErrorException clears the saved user instead of reporting an error, so later reads
 * of preferences find no logged-in user.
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

public class SyncUserFunction {
    public interface SyncUserView extends BaseView {

        void onUserSynced();

        void onSyncError(int code);
    }

    public static class SyncUserPresenter extends BasePresenter<SyncUserView> {

        /**
         * Passing false for showProgressBar allows a background sync with no spinner; endLoading
         * is still called when it finishes.
         */
        public void syncUser(boolean showProgressBar) {
            if (showProgressBar && view != null) {
                view.setRefreshing(true);
            }
            Observable.create(new ObservableOnSubscribe<User>() {
                @Override
                public void subscribe(ObservableEmitter<User> emitter) {
                    try {
                        User user = AppPreferences.getUser(context);
                        String nickName = user.userId;
                        String authToken = user.authId;
                        User newUser = HttpClientManager.getInstance().getConfigService().fetchUser(nickName, authToken);
                        // This local timestamp feeds the ten-minute freshness check in
                        // ProPresenter.checkOpenPermission.
                        newUser.updateAt = System.currentTimeMillis();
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
                            if (view != null) {
                                view.endLoading();
                                view.onUserSynced();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                            // A ServerErrorException with a view attached clears the user and ends
                            // loading without calling onSyncError. With no view attached it goes
                            // to the else branch, where nothing happens and the user is kept.
                            if (e instanceof ServerErrorException && view != null) {
                                // clear the saved user
                                AppPreferences.saveUser(context, null);
                                view.endLoading();
                            } else {
                                if (view != null) {
                                    view.endLoading();
                                    view.onSyncError(0);
                                }
                            }
                        }
                    });
        }
    }
}
