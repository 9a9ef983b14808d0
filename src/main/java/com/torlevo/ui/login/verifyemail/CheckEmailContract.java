/*
 * Asks the config service for an email's status and passes the integer result to the view.
 * queryEmailStatus runs on the io scheduler, and the view gets either success with the returned
 * code or failure with -1 on any error.
 */
package com.torlevo.ui.login.verifyemail;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.torlevo.base.MvpBase;
import com.torlevo.network.HttpClientManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CheckEmailContract {

    public interface CheckEmailView extends MvpBase.BaseView{
        //0 : register; 1: verify; 2:login
        void onCheckEmailResult(boolean success, int code);
    }

    public static class CheckEmailPresenter extends MvpBase.BasePresenter<CheckEmailView>{

        public void checkEmail(final String email){
            if(view != null) {
                view.showLoading(true);
            }
            Observable.just(1)
                    .subscribeOn(Schedulers.io())
                    .map(new Function() {
                        @Override
                        public Object apply(Object o) {
                            // The success consumer casts this result to Integer and unboxes it, so
                            // it must be a non-null Integer.
                            return HttpClientManager.getInstance().getConfigService().queryEmailStatus(email);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) {
                            Integer integer = (Integer) o;
                            if(view != null) {
                                view.hideLoading();
                                view.onCheckEmailResult(true, integer);
                            }
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object o) {
                            if(view != null) {
                                view.hideLoading();
                                // -1 is outside the documented codes 0 to 2, but the activity only
                                // checks the code when success is true.
                                view.onCheckEmailResult(false, -1);
                            }
                        }
                    });

        }
    }

}
