/*
 * Creates a verification code, emails it to the given address through the config service, and
 * later compares the user's input against it. sendVerifyCode stores the new code in generatedCode
 * before the background send starts, and checkVerifyCode compares against that stored value, so a
 * send must come before any check. Results reach the view through onSendCodeResult and
 * onCheckCodeResult, each followed by a message resource.
 */
package com.torlevo.ui.login.verifycode;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.torlevo.base.MvpBase;
import com.torlevo.keepsafe.R;
import com.torlevo.network.HttpClientManager;
import com.torlevo.util.CodeGenerator;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VerifyCodeContract {

    public interface VerifyCodeView extends MvpBase.BaseView{
        void onSendCodeResult(boolean result);
        void onCheckCodeResult(boolean result);
    }


    public static class VerifyCodePresenter extends MvpBase.BasePresenter<VerifyCodeView>{
        /**
         * Held only by this presenter instance. Each sendVerifyCode call replaces it, so a code
         * from an earlier email stops matching.
         */
        private String generatedCode;

        public void sendVerifyCode(final String email){
            if(view != null) {
                view.showLoading(true);
            }
            // Set on the calling thread before subscribing, so the stored code exists even if the
            // email later fails to send.
            generatedCode = CodeGenerator.generateCode(6);
            Observable.just(1)
                    .subscribeOn(Schedulers.io())
                    .map(new Function() {
                        @Override
                        public Object apply(Object o) {
                            // The service's return value is ignored. The map returns 1 because
                            // RxJava 2 requires a non-null value to reach the success consumer.
                            HttpClientManager.getInstance().getConfigService().sendEmail(email, "verifyemail", generatedCode);
                            return 1;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) {
                            if(view != null) {
                                view.hideLoading();
                                view.onSendCodeResult(true);
                                view.showErrorCode(R.string.verify_code_send_success);
                            }
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object o) {
                            // The error consumer receives the Throwable that ended the stream.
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



        /**
         * Unlike sendVerifyCode, this runs synchronously on the caller's thread and calls the view
         * without a null check.
         */
        public void checkVerifyCode(String code){

            // The match is exact and case-sensitive, and a null input gives false.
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
