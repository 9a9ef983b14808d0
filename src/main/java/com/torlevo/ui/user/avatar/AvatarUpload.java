package com.torlevo.ui.user.avatar;

import b.a.c_2;
import b.a.d.d_2;
import b.a.d.e;

import com.torlevo.base.MvpBase;
import com.torlevo.model2.User;
import com.torlevo.network.HttpClientManager;
import com.torlevo.util.AppPreferences;

/**
 * View contract and presenter for changing the avatar of the locally stored user.
 */
public class AvatarUpload {

    public interface UploadView extends MvpBase.BaseView {
        void onAvatarSet(boolean result);
        void onUserLoaded(User user);
    }

    public static class UploadPresenter extends MvpBase.BasePresenter<UploadView> {

        public void uploadAvatar(String filePath) {
            // view may be null. Every access to it in this presenter is guarded.
            if (view != null) {
                view.setRefreshing(true);
            }
            final String path = filePath;
            c_2.ad(1).b(b.a.g.a_2.UD())
                    .a(new e<Integer, User>() {
                        @Override
                        public User apply(Integer integer) {
                            // The stored user supplies the ids sent with the upload.
                            User currentUser = AppPreferences.getUser(context);
                            //upload avatar and update user profile
                            User user = HttpClientManager.getInstance().getApi().uploadAvatar(
                                    currentUser.userId, currentUser.authId, path);
                            // Only the avatar field is copied into the stored user, so its other
                            // fields are kept. A null response leaves the stored user unchanged.
                            if (user != null) {
                                currentUser.userAvatar = user.userAvatar;
                                AppPreferences.saveUser(context, currentUser);
                            }
                            return user;
                        }
                    })
                    .a(b.a.a.b.a_2.Ug())
                    .a(new d_2<User>() {
                        @Override
                        public void accept(User user) {
                            onUploadSuccess(user);
                        }

                        // The returned user is not passed on. The view reloads from storage
                        // instead.
                        private void onUploadSuccess(User user) {
                            if (view != null) {
                                view.showLoading();
                                view.onAvatarSet(true);
                            }
                        }
                    }, new d_2<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            onUploadError(throwable);
                        }

                        private void onUploadError(Throwable throwable) {
                            // Errors are printed and reported to the view as onAvatarSet(false).
                            throwable.printStackTrace();
                            if (view != null) {
                                view.showLoading();
                                view.onAvatarSet(false);
                            }
                        }
                    });
        }
        /**
         * Reads the stored user, which is the same record uploadAvatar updates. Nothing happens
         * when no view is attached.
         */
        public void loadAvatar() {
            if (view != null) {
                User user = AppPreferences.getUser(context);
                view.onUserLoaded(user);
            }
        }
    }
}
