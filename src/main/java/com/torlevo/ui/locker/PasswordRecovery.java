package com.torlevo.ui.locker;

import b.a.c_2;
import b.a.d.d_2;
import b.a.d.e;

import com.torlevo.base.MvpBase;
import com.torlevo.network.HttpClientManager;
import com.torlevo.util.AppPreferences;
import com.torlevo.util.CodeGenerator;

public class PasswordRecovery {
    public static class PasswordRecoveryPresenter extends MvpBase.BasePresenter<PasswordRecoveryView> {
        public void savePassword(final String password) {
            final String verifyCode = CodeGenerator.generateCode(6);
            AppPreferences.setLastGeneratedVerifyCode(context, verifyCode);

            if (mvpView != null) {
                mvpView.setRefreshing(false);
            }

            c_2.ad(1)
                    .b(b.a.g.a_2.UD())
                    .a(new e() {
                        @Override
                        public Object apply(Object integer) {
                            HttpClientManager.getInstance().getConfigService().savePassword(password, "locker", verifyCode);
                            return true;
                        }
                    })
                    .a(b.a.a.b.a_2.Ug())
                    .a(new d_2() {
                        @Override
                        public void accept(Object result) {
                            if (mvpView != null) {
                                mvpView.showLoading();
                                mvpView.onSaveResult(true);
                            }
                        }
                    }, new d_2() {
                        @Override
                        public void accept(Object throwable) {
                            if (mvpView != null) {
                                mvpView.showLoading();
                                mvpView.onSaveResult(false);
                            }
                        }
                    });
        }

        public void checkPassword(String password) {
            String lastGeneratedVerifyCode = AppPreferences.getLastGeneratedVerifyCode(context);
            if (mvpView != null) {
                mvpView.onCheckResult(lastGeneratedVerifyCode.equals(password));
            }
        }
    }

    public interface PasswordRecoveryView extends MvpBase.BaseView {

        void onSaveResult(boolean result);

        void onCheckResult(boolean result);

    }
}
