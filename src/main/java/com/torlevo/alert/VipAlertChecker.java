/*
 * Decides whether the VIP prompt may appear: only for a logged-in user who is not yet VIP, with
 * network, no recorded close, and a show count below the configured limit. onShown and onConfig
 * update the counter, weight and limit kept in the alert preferences, which shouldShow and
 * AlertHelper's ranking read back.
 */
package com.torlevo.alert;

import com.torlevo.TorleVoApp;
import com.torlevo.appstate.PrefManager;
import com.torlevo.model2.User;
import com.torlevo.util.AppPreferences;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VipAlertChecker extends BaseAlertChecker implements AlertChecker{
    private static Logger logger = LoggerFactory.getLogger("VIPAlertChecker");

    @Override
    public int getWeight() {
        return PrefManager.getInstance().getAlertPref().getAlertVipWeight();
    }

    @Override
    public int getType() {
        return AlertType.ALERT_TYPE_VIP.getType();
    }

    @Override
    public boolean shouldShow() {
        if(!isNetworkAvailable(TorleVoApp.getInstance())) {
            logger.info("shouldShowAlert false.无网络连接");
            return false;
        }
        // The user is fetched once and reused for both checks; a null result means nobody is
        // logged in, the opposite of what LoginAlertChecker requires.
        User user = AppPreferences.getUser(TorleVoApp.getInstance());
        if(user == null) {
            logger.info("shouldShowAlert false,user 未登录");
            return false;
        }

        if(user.isVipAccount()) {
            logger.info("shouldShowAlert false,user 已经是vip");
            return false;
        }

        // Any recorded close, even a single one, blocks the prompt from here on while that count
        // stays above zero.
        if(PrefManager.getInstance().getAlertPref().getAlertVipUserCloseCount() > 0) {
            logger.info("shouldShowAlert false,user点击过取消");
            return false;
        }

        int showCount = PrefManager.getInstance().getAlertPref().getAlertVipShowCount();
        int shouldShowCount = PrefManager.getInstance().getAlertPref().getAlertVipShouldShowCount();

        // For example, showCount 0 with limit 1 allows one more show, while showCount 1 with limit
        // 1 blocks.
        if(showCount < shouldShowCount) {
            logger.info("shouldShowAlert true");
            return true;
        } else {
            logger.info("shouldShowAlert false,展示次数超过,showCount:{},shouldShowCount:{}",showCount,shouldShowCount);
            return false;
        }
    }

    @Override
    public void onShown() {
        // Incremented after display; without this call shouldShow would keep returning true.
        int showCount = PrefManager.getInstance().getAlertPref().getAlertVipShowCount();
        PrefManager.getInstance().getAlertPref().setAlertVipShowCount(showCount+1);
    }

    @Override
    public void onConfig(int weight, int shouldShowCount) {
        logger.info("onAlertConfig,weight:{},shouldShowCount:{}",weight,shouldShowCount);
        PrefManager.getInstance().getAlertPref().setAlertVipWeight(weight);
        PrefManager.getInstance().getAlertPref().setAlertVipShouldShowCount(shouldShowCount);
    }
}
