/*
 * Holds the presenter and view contract for code-based password recovery. savePassword creates a
 * code with CodeGenerator.generateCode(6) and stores it in preferences. It then sends the code
 * with the password to the config service on an io thread, and reports success or failure to the
 * view on the main thread. checkPassword later compares typed text with the stored code, and both
 * methods reach the view only while view is non-null.
 */
package com.torlevo.ui.locker;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.torlevo.base.MvpBase;
import com.torlevo.network.HttpClientManager;
import com.torlevo.util.AppPreferences;
import com.torlevo.util.CodeGenerator;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PasswordRecovery {
    public static class PasswordRecoveryPresenter extends MvpBase.BasePresenter<PasswordRecoveryView> {
        public void savePassword(final String password) {
            // The code is stored before the request, so a failed request still replaces the
            // previously stored code.
            final String verifyCode = CodeGenerator.generateCode(6);
            AppPreferences.setLastGeneratedVerifyCode(context, verifyCode);

            if (view != null) {
                view.setRefreshing(false);
            }

            // The Integer only starts the chain. map makes the blocking call on an io thread, and
            // any exception it throws goes to the second Consumer, which reports false.
            Observable.just(1)
                    .subscribeOn(Schedulers.io())
                    .map(new Function() {
                        @Override
                        public Object apply(Object integer) {
                            HttpClientManager.getInstance().getConfigService().savePassword(password, "locker", verifyCode);
                            return true;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object result) {
                            if (view != null) {
                                view.endLoading();
                                view.onSaveResult(true);
                            }
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object throwable) {
                            if (view != null) {
                                view.endLoading();
                                view.onSaveResult(false);
                            }
                        }
                    });
        }

        public void checkPassword(String password) {
            String lastGeneratedVerifyCode = AppPreferences.getLastGeneratedVerifyCode(context);
            if (view != null) {
                // Succeeds only on an exact match with the value last stored by
                // setLastGeneratedVerifyCode.
                view.onCheckResult(lastGeneratedVerifyCode.equals(password));
            }
        }
    }

    public interface PasswordRecoveryView extends MvpBase.BaseView {

        void onSaveResult(boolean result);

        void onCheckResult(boolean result);

    }
}
