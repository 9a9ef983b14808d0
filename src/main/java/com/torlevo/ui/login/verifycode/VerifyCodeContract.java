package com.torlevo.ui.login.verifycode;

import b.a.c_2;
import b.a.d.d_2;
import b.a.d.e;

import com.torlevo.base.MvpBase;
import com.torlevo.keepsafe.R;
import com.torlevo.network.HttpClientManager;
import com.torlevo.util.CodeGenerator;

public class VerifyCodeContract {

    public interface VerifyCodeView extends MvpBase.BaseView{
        void onSendCodeResult(boolean result);
        void onCheckCodeResult(boolean result);
    }


    public static class VerifyCodePresenter extends MvpBase.BasePresenter<VerifyCodeView>{
        private String generatedCode;

        public void sendVerifyCode(final String email){
            if(view != null) {
                view.showLoading(true);
            }
            generatedCode = CodeGenerator.generateCode(6);
            c_2.ad(1)
                    .b(b.a.g.a_2.UD())
                    .a(new e() {
                        @Override
                        public Object apply(Object o) {
                            HttpClientManager.getInstance().getConfigService().sendEmail(email, "verifyemail", generatedCode);
                            return 1;
                        }
                    })
                    .a(b.a.a.b.a_2.Ug())
                    .a(new d_2() {
                        @Override
                        public void accept(Object o) {
                            if(view != null) {
                                view.hideLoading();
                                view.onSendCodeResult(true);
                                view.showErrorCode(R.string.verify_code_send_success);
                            }
                        }
                    }, new d_2() {
                        @Override
                        public void accept(Object o) {
                            Throwable e = (Throwable) o;
                            e.printStackTrace();
                            if(view != null) {
                                view.hideLoading();
                                view.onSendCodeResult(false);
                                view.showErrorCode(R.string.verify_code_send_failure);
                            }
                        }
                    });
        }



        public void checkVerifyCode(String code){

            if(generatedCode.equals(code) ){
                view.onCheckCodeResult(true);
                view.showErrorCode(R.string.verify_email_success);
            } else {
                view.onCheckCodeResult(false);
                view.showErrorCode(R.string.verify_email_error_please_reenter_code);
            }


        }
    }

}
