package com.torlevo.ui.user.loginwithmail;

import b.a.c_2;
import b.a.d.d_2;
import b.a.d.e;

import com.torlevo.appstate.PrefManager;
import com.torlevo.base.MvpBase;
import com.torlevo.model2.User;
import com.torlevo.network.HttpClientManager;
import com.torlevo.util.AppPreferences;

public class LoginWithMailContract {
    public static interface LoginWithMailView extends MvpBase.BaseView{
        void setInputEnabled(boolean enabled);
        void onLoginComplete(boolean isNewUser);
        void onLoginFailed(int errorCode);
    }

    public static class LoginWithMailPresenter extends MvpBase.BasePresenter<LoginWithMailView> {
         public void checkEmailExists(final  String email){
             if(view !=null){
                 view .setRefreshing(true);
             }
             c_2.ad(1).b(b.a.g.a_2.UD()).a(new e<Integer,Boolean>(){
                 @Override
                 public Boolean apply(Integer result) {
                     return HttpClientManager.getInstance().getConfigService().checkEmail(email,"login");
                 }
             }).a(b.a.a.b.a_2.Ug()).a(new d_2<Boolean>(){
                 @Override
                 public void accept(Boolean ret) {
                     if(view!=null) {
                         view.showLoading();
                         view.setInputEnabled(ret);
                     }
                 }
             }, new d_2<Throwable>(){
                 @Override
                 public void accept(Throwable throwable) {
                     if(view!=null) {
                         view.showLoading();
                         view.setInputEnabled(false);
                     }
                 }
             });
         }

        public void loginWithPassword(final String email, final String passowrd){
            if(view!=  null){
                view.setRefreshing(true);
            }
            c_2.ad(1).b(b.a.g.a_2.UD()).a(new e<Integer,User>(){
                @Override
                public User apply(Integer integer) {
                    User user = HttpClientManager.getInstance().getConfigService().loginWithEmail(email,passowrd);
                    if(user!=null) {
                        AppPreferences.saveUser(context,user );
                        PrefManager.getInstance().getSystemKernelPref().setSecurityEmail(user.getDisplayEmail());
                    }
                    return user;
                }
            }).a(b.a.a.b.a_2.Ug()).a(new d_2<User>() {
                @Override
                public void accept(User user) {
                    if(view !=null) {
                        view.showLoading();
                        view.onLoginComplete(user.isNew);
                    }
                }
            }, new d_2<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    if(view !=null) {
                        view.showLoading();
                        view.onLoginFailed(-1);
                    }
                }
            });
        }

    }
}
