/*
 * Pairs a view interface with a presenter that confirms a security email address with a sent code.
 * sendVerificationCode makes a six-character code, stores it in AppPreferences, mails it on an IO
 * thread and reports the result to the view on the main thread. verifyCode later compares the
 * user's entry with that stored code. The view and context come from MvpBase.BasePresenter, so
 * attach must run before either method, and each callback checks the view because it may be
 * detached by then.
 */
package com.torlevo.ui.securityemail.set;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.torlevo.base.MvpBase;
import com.torlevo.network.MailApi;
import com.torlevo.util.AppPreferences;
import com.torlevo.util.CodeGenerator;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SetEmailContract {
    public interface SetEmailView extends MvpBase.BaseView {
        void onCodeSent(boolean sendSuccess);

        void onEmailSaved(boolean sendSuccess);
    }

    public static class SetEmailPresenter extends MvpBase.BasePresenter<SetEmailView> {

        public void sendVerificationCode(final String email) {
            final String code = CodeGenerator.randomString(6);
            // The code is stored before the mail is sent. Each call therefore replaces the
            // previous code, and only the latest one can pass verifyCode, even if sending fails.
            AppPreferences.setLastGeneratedVerifyCode(context, code);
            if (view != null) {
                view.setRefreshing(false);
            }
            Observable.just(1)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<Integer, Boolean>() {
                        @Override
                        public Boolean apply(Integer o) throws Exception {
                            return MailApi.verifyMail(email, code);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (view != null) {
                                view.endLoading();
                                view.onCodeSent(aBoolean);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // Any error from the mail call is reported as a failed send, so an
                        // attached view still gets an onCodeSent callback.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (throwable != null) {
                                throwable.printStackTrace();
                            }
                            if (view != null) {
                                view.endLoading();
                                view.onCodeSent(false);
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
