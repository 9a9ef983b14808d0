/*
 * MVP contract and presenter for the avatar screen. uploadAvatar shows a loading state and then,
 * on an IO thread, reads the stored user and uploads the image file with that user's id and auth
 * id. It copies the returned avatar into the stored user, saves it, and delivers the outcome to
 * the view on the main thread as onAvatarSet(true or false). loadAvatar hands the locally stored
 * user to the view without any network call.
 */
package com.torlevo.ui.user.avatar;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.torlevo.base.MvpBase;
import com.torlevo.model2.User;
import com.torlevo.network.HttpClientManager;
import com.torlevo.util.AppPreferences;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AvatarUpload {

    public interface UploadView extends MvpBase.BaseView {
        void onAvatarSet(boolean result);
        void onUserLoaded(User user);
    }

    public static class UploadPresenter extends MvpBase.BasePresenter<UploadView> {

        public void uploadAvatar(String filePath) {
            // The view may be detached, and every view call in this presenter is guarded the same
            // way.
            if (view != null) {
                view.setRefreshing(true);
            }
            final String path = filePath;
            // The emitted value is unused; just(1) only gives the blocking upload a stream to run
            // on the IO scheduler.
            Observable.just(1).subscribeOn(Schedulers.io())
                    .map(new Function<Integer, User>() {
                        @Override
                        public User apply(Integer integer) {
                            User currentUser = AppPreferences.getUser(context);
                            //upload avatar and update user profile
                            User user = HttpClientManager.getInstance().getConfigService().uploadAvatar(
                                    currentUser.userId, currentUser.authId, path);
                            // Only the avatar field is merged into the stored user, so its id and
                            // auth id stay as they were. If the service returns null, RxJava 2
                            // rejects the null from map and the error consumer reports failure.
                            if (user != null) {
                                currentUser.userAvatar = user.userAvatar;
                                AppPreferences.saveUser(context, currentUser);
                            }
                            return user;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<User>() {
                        @Override
                        public void accept(User user) {
                            onUploadSuccess(user);
                        }

                        private void onUploadSuccess(User user) {
                            if (view != null) {
                                view.endLoading();
                                view.onAvatarSet(true);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            onUploadError(throwable);
                        }

                        private void onUploadError(Throwable throwable) {
                            throwable.printStackTrace();
                            if (view != null) {
                                view.endLoading();
                                view.onAvatarSet(false);
                            }
                        }
                    });
        }
        public void loadAvatar() {
            if (view != null) {
                User user = AppPreferences.getUser(context);
                view.onUserLoaded(user);
            }
        }
    }
}
