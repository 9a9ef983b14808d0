/*
 * Defines the MVP pieces for email login: a view with input, success and failure callbacks, and a
 * presenter with two server calls. checkEmailExists decides whether the view enables its input,
 * and loginWithPassword signs in. Each call sets the view refreshing, does blocking network work
 * on the io scheduler, and reports on the main thread after endLoading. A successful login saves
 * the user and records its display email, which the email screen later uses to prefill its field.
 */
package com.torlevo.ui.user.loginwithmail;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.torlevo.appstate.PrefManager;
import com.torlevo.base.MvpBase;
import com.torlevo.model2.User;
import com.torlevo.network.HttpClientManager;
import com.torlevo.util.AppPreferences;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LoginWithMailContract {
    public static interface LoginWithMailView extends MvpBase.BaseView{
        /**
         * Receives the email check result, or false when the check fails.
         */
        void setInputEnabled(boolean enabled);
        void onLoginComplete(boolean isNewUser);
        /**
         * Receives a failure code; loginWithPassword always passes -1.
         */
        void onLoginFailed(int errorCode);
    }

    public static class LoginWithMailPresenter extends MvpBase.BasePresenter<LoginWithMailView> {
         /**
          * Sends the email with the "login" argument to the server check. A true result enables
          * input; a false result or any error disables it.
          */
         public void checkEmailExists(final  String email){
             if(view !=null){
                 view .setRefreshing(true);
             }
             Observable.just(1).subscribeOn(Schedulers.io()).map(new Function<Integer,Boolean>(){
                 @Override
                 public Boolean apply(Integer result) {
                     return HttpClientManager.getInstance().getConfigService().checkEmail(email,"login");
                 }
             }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>(){
                 @Override
                 public void accept(Boolean ret) {
                     if(view!=null) {
                         view.endLoading();
                         // The Boolean is unboxed here, so true from the server enables input.
                         view.setInputEnabled(ret);
                     }
                 }
             }, new Consumer<Throwable>(){
                 @Override
                 public void accept(Throwable throwable) {
                     if(view!=null) {
                         view.endLoading();
                         // A failed check is treated the same as an address that does not exist.
                         view.setInputEnabled(false);
                     }
                 }
             });
         }

        /**
         * The password argument is passed unchanged to loginWithEmail alongside the email.
         */
        public void loginWithPassword(final String email, final String passowrd){
            if(view!=  null){
                view.setRefreshing(true);
            }
            Observable.just(1).subscribeOn(Schedulers.io()).map(new Function<Integer,User>(){
                @Override
                public User apply(Integer integer) {
                    User user = HttpClientManager.getInstance().getConfigService().loginWithEmail(email,passowrd);
                    if(user!=null) {
                        AppPreferences.saveUser(context,user );
                        // Stores the user's display email as the security email, which
                        // UserEmailLoginActivity reads on start to prefill its field.
                        PrefManager.getInstance().getSystemKernelPref().setSecurityEmail(user.getDisplayEmail());
                    }
                    return user;
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<User>() {
                @Override
                public void accept(User user) {
                    if(view !=null) {
                        view.endLoading();
                        // Only reached with a non-null user, because RxJava 2 turns a null from
                        // map into an error.
                        view.onLoginComplete(user.isNew);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    if(view !=null) {
                        view.endLoading();
                        // Every failure, including a null user, is reported with -1.
                        view.onLoginFailed(-1);
                    }
                }
            });
        }

    }
}
