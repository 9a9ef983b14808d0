/*
 * Drives an identification session through VipLevelChecker and passes its listener callbacks on to
 * a FingerprintView: a failure, a success, or the number of attempts left after a mismatch. The
 * presenter holds one checker at a time in a field. start creates it only when none exists, and
 * stop cancels and clears it so that a later start can begin a new session.
 */
package com.torlevo.ui;

import com.lanmelix.auth.lib.core.base.AuthHelper;
import com.lanmelix.identify.core.base.VipLevelChecker;
import com.torlevo.base.MvpBase.BasePresenter;
import com.torlevo.base.MvpBase.BaseView;

public class FingerprintFunction {

    public interface FingerprintView extends BaseView{

        void onIdentifyFailed();

        void onIdentifyDone();

        void onAttemptsLeft(int attemptsLeft);
    }

    public static class FingerprintPresenter extends BasePresenter<FingerprintView> {

        /**
         * Non-null while a session is running; start, stop and the failure callback all read or
         * clear it, so it also acts as the running flag.
         */
        private VipLevelChecker fingerprintManager;

        public void start() {
            if (fingerprintManager != null) {
                return ;
            }
            fingerprintManager = new VipLevelChecker(context);
            fingerprintManager.startIdentify(3, new AuthHelper.IdentifyListener() {
                @Override
                public void onFailed(boolean b) {
                    if (view != null) {
                        fingerprintManager = null;
                        view.onIdentifyFailed();
                    }
                }

                @Override
                public void onSucceed() {
                    if (view != null) {
                        view.onIdentifyDone();
                    }
                }

                @Override
                public void onNotMatch(int remainingTimes) {
                    if (view != null) {
                        view.onAttemptsLeft(remainingTimes);
                    }
                }

                @Override
                public void onStartFailedByDeviceLocked() {
                }
            });

        }

        public void stop() {
            if (fingerprintManager != null) {
                fingerprintManager.cancelIdentify();
                fingerprintManager = null;
            }
        }
    }
}
