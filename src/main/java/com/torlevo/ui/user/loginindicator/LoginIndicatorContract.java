/*
 * Defines the MVP pieces for Facebook login: a view callback and a presenter that performs the
 * server login. The presenter marks the view as refreshing, calls the login service on the io
 * scheduler, saves any returned user there, and then calls endLoading and onLoginComplete on the
 * main thread. Every view call is guarded by a null check, so results for a missing view are
 * dropped.
 */
package com.torlevo.ui.user.loginindicator;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.torlevo.base.MvpBase;
import com.torlevo.model2.User;
import com.torlevo.network.HttpClientManager;
import com.torlevo.util.AppPreferences;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LoginIndicatorContract {
    public static interface  LoginIndicatorView extends MvpBase.BaseView{
        /**
         * result is true on success, and isNewUser then comes from the returned user; on failure
         * both are false.
         */
        void onLoginComplete(boolean result,boolean isNewUser);

    }


    public static class LoginIndicatorPresenter extends MvpBase.BasePresenter<LoginIndicatorView> {

        public void loginWithFacebook(final String id, final String name, final String pictureUrl){
            if(view!=  null){
                view.setRefreshing(true);
            }
            // The value 1 only triggers the chain and is ignored by the mapper; the blocking
            // network call runs on an io thread.
            Observable.just(1).subscribeOn(Schedulers.io()).map(new Function<Integer,User>(){
                @Override
                public User apply(Integer integer) {
                    User user = HttpClientManager.getInstance().getConfigService().loginWithFacebook(id,name,pictureUrl);
                    // Saves the user before the result reaches the view, so onLoginComplete can
                    // read it back from AppPreferences.
                    if(user!=null)
                        AppPreferences.saveUser(context,  user);
                    return user;
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<User>() {
                @Override
                public void accept(User user) {
                    if(view !=null) {
                        view.endLoading();
                        // In RxJava 2 a null returned from map is delivered as an error, so this
                        // consumer only receives a non-null user.
                        view.onLoginComplete(true,user.isNew);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    if(view !=null) {
                        view.endLoading();
                        // Any failure, from the network call or a null user, is reported as
                        // (false, false).
                        view.onLoginComplete(false,false);
                    }
                }
            });
        }
    }
}
