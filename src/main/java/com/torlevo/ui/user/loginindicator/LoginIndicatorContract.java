package com.torlevo.ui.user.loginindicator;

import b.a.c_2;
import b.a.d.d_2;
import b.a.d.e;

import com.torlevo.base.MvpBase;
import com.torlevo.model2.User;
import com.torlevo.network.HttpClientManager;
import com.torlevo.util.AppPreferences;

public class LoginIndicatorContract {
    public static interface  LoginIndicatorView extends MvpBase.BaseView{
        void onLoginComplete(boolean result,boolean isNewUser);

    }


    public static class LoginIndicatorPresenter extends MvpBase.BasePresenter<LoginIndicatorView> {

        public void loginWithFacebook(final String id, final String name, final String pictureUrl){
            if(view!=  null){
                view.setRefreshing(true);
            }
            c_2.ad(1).b(b.a.g.a_2.UD()).a(new e<Integer,User>(){
                @Override
                public User apply(Integer integer) {
                    User user = HttpClientManager.getInstance().getConfigService().loginWithFacebook(id,name,pictureUrl);
                    if(user!=null)
                        AppPreferences.saveUser(context,  user);
                    return user;
                }
            }).a(b.a.a.b.a_2.Ug()).a(new d_2<User>() {
                @Override
                public void accept(User user) {
                    if(view !=null) {
                        view.showLoading();
                        view.onLoginComplete(true,user.isNew);
                    }
                }
            }, new d_2<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    if(view !=null) {
                        view.showLoading();
                        view.onLoginComplete(false,false);
                    }
                }
            });
        }
    }
}
