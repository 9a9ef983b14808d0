package com.torlevo.ui;

import com.g.a.a.a.a_2;
import com.g.a.a.a.b.a_2.b_2;
import com.torlevo.base.MvpBase.BasePresenter;
import com.torlevo.base.MvpBase.BaseView;

public class FingerprintFunction {

    public interface FingerprintView extends BaseView{

        void onIdentifyFailed();

        void onIdentifyDone();

        void onAttemptsLeft(int attemptsLeft);
    }

    public static class FingerprintPresenter extends BasePresenter<FingerprintView> {

        private a_2 fingerprintManager;

        /**
         * Starts at most one identify session. While fingerprintManager is set, further calls do
         * nothing until stop() or a finished identify clears it.
         */
        public void start() {
            if (fingerprintManager != null) {
                return ;
            }
            fingerprintManager = new a_2(context);
            fingerprintManager.a(3, new b_2() {
                @Override
                public void bk(boolean b) {
                    if (view != null) {
                        // Cleared only when a view is attached. Otherwise the finished manager
                        // stays set, and start() keeps returning early until stop() is called.
                        fingerprintManager = null;
                        view.onIdentifyDone();
                    }
                }

                @Override
                public void HH() {
                    if (view != null) {
                        view.onIdentifyFailed();
                    }
                }

                @Override
                public void gp(int remainingTimes) {
                    if (view != null) {
                        view.onAttemptsLeft(remainingTimes);
                    }
                }

                @Override
                public void HI() {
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
