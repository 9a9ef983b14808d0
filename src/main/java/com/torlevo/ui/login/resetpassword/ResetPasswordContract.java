package com.torlevo.ui.login.resetpassword;

import b.a.c_2;
import b.a.d.d_2;
import b.a.d.e;

import com.torlevo.base.MvpBase;
import com.torlevo.keepsafe.R;
import com.torlevo.network.HttpClientManager;
import com.torlevo.model2.User;
import com.torlevo.util.AppPreferences;

public class ResetPasswordContract {

    public interface ResetPasswordView extends MvpBase.BaseView{
        void onResetResult(boolean result);
    }

    public static class ResetPasswordPresenter extends MvpBase.BasePresenter<ResetPasswordView>{

        public void resetPassword(String email, String password){
            if(view != null) {
                view.showLoading(true);
            }
            // Network call runs on the io scheduler, the result is delivered on the main thread
            c_2.ad(1)
                    .b(b.a.g.a_2.UD())
                    .a(new e() {
                        @Override
                        public Object apply(Object o) {
                            User user = HttpClientManager.getInstance().getConfigService().resetPassword(email, password);
                            if(user != null){
                                AppPreferences.saveUser(context, user);
                            }
                            return user;
                        }
                    })
                    .a(b.a.a.b.a_2.Ug())
                    .a(new d_2() {
                        @Override
                        public void accept(Object o) {
                            if(view != null) {
                                view.hideLoading();
                                view.onResetResult(true);
                                view.showErrorCode(R.string.reset_password_success);
                            }
                        }
                    }, new d_2() {
                        @Override
                        public void accept(Object o) {
                            if(view != null) {
                                view.hideLoading();
                                view.onResetResult(false);
                                view.showErrorCode(R.string.reset_password_error_please_try_again_later);
                            }
                        }
                    });
        }
    }

}
