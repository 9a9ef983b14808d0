package com.torlevo.ui.securityemail.set;

import b.a.c_2;
import b.a.d.d_2;
import b.a.d.e;

import com.torlevo.base.MvpBase;
import com.torlevo.network.MailApi;
import com.torlevo.util.AppPreferences;
import com.torlevo.util.CodeGenerator;

public class SetEmailContract {
    public interface SetEmailView extends MvpBase.BaseView {
        void onCodeSent(boolean sendSuccess);

        void onEmailSaved(boolean sendSuccess);
    }

    public static class SetEmailPresenter extends MvpBase.BasePresenter<SetEmailView> {

        public void sendVerificationCode(final String email) {
            final String code = CodeGenerator.randomString(6);
            AppPreferences.setLastGeneratedVerifyCode(context, code);
            if (view != null) {
                view.setRefreshing(false);
            }
            c_2.ad(1)
                    .b(b.a.g.a_2.UD())
                    .a(new e<Integer, Boolean>() {
                        @Override
                        public Boolean apply(Integer o) throws Exception {
                            return MailApi.verifyMail(email, code);
                        }
                    })
                    .a(b.a.a.b.a_2.Ug())
                    .a(new d_2<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (view != null) {
                                view.showLoading();
                                view.onCodeSent(aBoolean);
                            }
                        }
                    }, new d_2<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (throwable != null) {
                                throwable.printStackTrace();
                            }
                        }
                    });
        }

        public void verifyCode(String userInput) {
            String code = AppPreferences.getLastGeneratedVerifyCode(context);
            if (view != null) {
                view.onEmailSaved(code.equals(userInput));
            }
        }
    }
}
