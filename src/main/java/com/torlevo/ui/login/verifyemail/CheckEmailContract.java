package com.torlevo.ui.login.verifyemail;

import b.a.c_2;
import b.a.d.d_2;
import b.a.d.e;

import com.torlevo.base.MvpBase;
import com.torlevo.network.HttpClientManager;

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
            c_2.ad(1)
                    .b(b.a.g.a_2.UD())
                    .a(new e() {
                        @Override
                        public Object apply(Object o) {
                            return HttpClientManager.getInstance().getConfigService().queryEmailStatus(email);
                        }
                    })
                    .a(b.a.a.b.a_2.Ug())
                    .a(new d_2() {
                        @Override
                        public void accept(Object o) {
                            Integer integer = (Integer) o;
                            if(view != null) {
                                view.hideLoading();
                                view.onCheckEmailResult(true, integer);
                            }
                        }
                    }, new d_2() {
                        @Override
                        public void accept(Object o) {
                            if(view != null) {
                                view.hideLoading();
                                view.onCheckEmailResult(false, -1);
                            }
                        }
                    });

        }
    }

}
