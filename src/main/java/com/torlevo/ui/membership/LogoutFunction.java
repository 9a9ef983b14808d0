/*
 * Logs out by clearing the saved user and then signing out of the Facebook SDK login. An attached
 * view is told of success even when the SDK call throws, because that exception is only printed.
 */
package com.torlevo.ui.membership;

import com.facebook.login.LoginManager;
import com.torlevo.base.MvpBase.BasePresenter;
import com.torlevo.base.MvpBase.BaseView;
import com.torlevo.util.AppPreferences;

public class LogoutFunction {

    public interface LogoutView extends BaseView{

        void onLogoutResult(boolean isSuccess);
    }

    public static class LogoutPresenter extends BasePresenter<LogoutView> {

        public void logOut() {
            AppPreferences.saveUser(context, null);

            try {
                LoginManager.getInstance().logOut();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (view != null) {
                view.onLogoutResult(true);
            }
        }
    }
}
