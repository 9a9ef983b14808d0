/*
 * Resets a user's password through the config service and reports the outcome to a view. The
 * presenter shows loading, runs the blocking service call on the io scheduler and saves any
 * returned user to preferences. Back on the main thread it hides loading, calls onResetResult with
 * true or false, and shows a matching message string. Every view call is guarded by a null check,
 * so a result that arrives when no view is set is dropped.
 */
package com.torlevo.ui.login.resetpassword;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.torlevo.base.MvpBase;
import com.torlevo.keepsafe.R;
import com.torlevo.network.HttpClientManager;
import com.torlevo.model2.User;
import com.torlevo.util.AppPreferences;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ResetPasswordContract {

    public interface ResetPasswordView extends MvpBase.BaseView{
        void onResetResult(boolean result);
    }

    public static class ResetPasswordPresenter extends MvpBase.BasePresenter<ResetPasswordView>{

        /**
         * The email and password are sent as given; the activity checks the confirmation and the
         * minimum length before calling this.
         */
        public void resetPassword(String email, String password){
            if(view != null) {
                view.showLoading(true);
            }
            // Network call runs on the io scheduler, the result is delivered on the main thread
            Observable.just(1)
                    .subscribeOn(Schedulers.io())
                    .map(new Function() {
                        @Override
                        public Object apply(Object o) {
                            // This is a blocking call, and running it inside map after
                            // subscribeOn(io) keeps it off the main thread; any exception it
                            // throws goes to the error consumer.
                            User user = HttpClientManager.getInstance().getConfigService().resetPassword(email, password);
                            // Only a non-null user is saved. RxJava 2 does not allow map to return
                            // null, so a null user ends in the error consumer, not the success
                            // one.
                            if(user != null){
                                AppPreferences.saveUser(context, user);
                            }
                            return user;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) {
                            if(view != null) {
                                view.hideLoading();
                                view.onResetResult(true);
                                view.showErrorCode(R.string.reset_password_success);
                            }
                        }
                    }, new Consumer() {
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
