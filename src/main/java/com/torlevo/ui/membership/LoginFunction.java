package com.torlevo.ui.membership;

import b.a.c_2;

import com.torlevo.base.MvpBase.BasePresenter;
import com.torlevo.base.MvpBase.BaseView;
import com.torlevo.model2.User;
import com.torlevo.network.HttpClientManager;
import com.torlevo.util.AppPreferences;

public class LoginFunction {

    public interface LoginView extends BaseView{

        void onLoginResult(boolean isSuccess);
    }

    public static class LoginPresenter extends BasePresenter<LoginView> {

        /**
         * Needs a saved user. Its userId is sent as the nickname, alongside the given userId,
         * password, token and type.
         */
        public void login(final String userId, final String password, final String authToken, final String authType) {
            if (view != null) {
                view.setRefreshing(false);
            }
            c_2.ad(1)
                    .b(b.a.g.a_2.UD())
                    .a(new b.a.d.e<Integer, User>() {
                        @Override
                        public User apply(Integer integer) {
                            User user = AppPreferences.getUser(context);
                            String nickName = user.userId;
                            User newUser = HttpClientManager.getInstance().getConfigService().login(nickName, userId, authToken, password, authType);
                            // The saved user is replaced with the server's reply before returning,
                            // so the success callback sees the new state.
                            AppPreferences.saveUser(context, newUser);
                            return newUser;
                        }
                    })
                    .a(b.a.a.b.a_2.Ug())
                    .a(new b.a.d.d_2<User>() {
                        @Override
                        public void accept(User user) {
                            if (view != null) {
                                view.showLoading();
                                view.onLoginResult(true);
                            }
                        }
                    }, new b.a.d.d_2<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                            // Every error reports false, without its cause. When no view is
                            // attached, the result is dropped.
                            if (view != null) {
                                view.showLoading();
                                view.onLoginResult(false);
                            }
                        }
                    });
        }

    }
}
