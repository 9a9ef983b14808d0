/*
 * Decides whether the login prompt may appear and tracks how often it has appeared. shouldShow
 * requires a network, no stored user, no recorded close by the user, and a show count below the
 * configured limit. onShown bumps that count and onConfig sets weight and limit, all in the alert
 * preferences, so callers must call onShown after displaying for the limit to take effect.
 */
package com.torlevo.alert;

import com.torlevo.TorleVoApp;
import com.torlevo.appstate.PrefManager;
import com.torlevo.util.AppPreferences;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginAlertChecker extends BaseAlertChecker implements AlertChecker{
    private static Logger logger = LoggerFactory.getLogger("LoginAlertChecker");

    @Override
    public int getWeight() {
        return PrefManager.getInstance().getAlertPref().getAlertUserLoginWeight();
    }

    @Override
    public int getType() {
        return AlertType.ALERT_TYPE_LOGIN.getType();
    }

    @Override
    public boolean shouldShow() {
        if(!isNetworkAvailable(TorleVoApp.getInstance())) {
            logger.info("shouldShowAlert false.无网络连接");
            return false;
        }

        // A stored user means someone is already logged in, which is the reverse of the condition
        // VipAlertChecker requires.
        if(AppPreferences.getUser(TorleVoApp.getInstance()) != null) {
            logger.info("shouldShowAlert false.用户已登录");
            return false;
        }

        // A single recorded close (any count above zero) blocks the prompt even while shows remain
        // under the limit.
        if(PrefManager.getInstance().getAlertPref().getAlertUserLoginUserCloseCount() > 0) {
            logger.info("shouldShowAlert false。用户点击过取消");
            return false;
        }

        int showCount = PrefManager.getInstance().getAlertPref().getAlertUserLoginShowCount();
        int shouldShowCount = PrefManager.getInstance().getAlertPref().getAlertUserLoginShouldShowCount();

        logger.info("showShowAlert showCount:{},shouldShowCount:{}",showCount,shouldShowCount);
        // Strict comparison: with a limit of 3, counts 0, 1 and 2 allow the prompt and 3 blocks
        // it; a limit of 0 never allows it.
        if(showCount < shouldShowCount) {
            logger.info("showShowAlert true.");
            return true;
        } else {
            logger.info("showShowAlert false.次数超过");
            return false;
        }
    }

    @Override
    public void onShown() {
        // Read-then-write increment of the stored count that shouldShow compares against the
        // limit.
        int showCount = PrefManager.getInstance().getAlertPref().getAlertUserLoginShowCount();
        PrefManager.getInstance().getAlertPref().setAlertUserLoginShowCount(showCount+1);
    }

    @Override
    public void onConfig(int weight, int shouldShowCount) {
        logger.info("onAlertConfig,weight:{},shouldShowCount:{}",weight,shouldShowCount);
        PrefManager.getInstance().getAlertPref().setAlertUserLoginWeight(weight);
        PrefManager.getInstance().getAlertPref().setAlertUserLoginShouldShowCount(shouldShowCount);
    }
}
