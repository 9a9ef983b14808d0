/*
 * Decides whether the prompt to set a password may appear. It needs a network, an empty password
 * in the system kernel preferences, no recorded close, and a show count under the configured
 * limit. onShown raises that count and onConfig stores weight and limit. The counters live in the
 * alert preferences, so they persist across the new instances AlertHelper creates on each call.
 */
package com.torlevo.alert;

import android.text.TextUtils;

import com.torlevo.TorleVoApp;
import com.torlevo.appstate.PrefManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PasswordAlertChecker extends BaseAlertChecker implements AlertChecker {
    private static Logger logger = LoggerFactory.getLogger("PasswordAlertChecker");

    @Override
    public int getWeight() {
        return PrefManager.getInstance().getAlertPref().getAlertPasswordWeight();
    }

    @Override
    public int getType() {
        return AlertType.ALERT_TYPE_PASSWORD.getType();
    }

    @Override
    public boolean shouldShow() {
        if(!isNetworkAvailable(TorleVoApp.getInstance())) {
            logger.info("shouldShowAlert false.无网络连接");
            return false;
        }

        // TextUtils.isEmpty treats null and empty alike, so either one counts as no password set
        // and the check moves on.
        if(!TextUtils.isEmpty(PrefManager.getInstance().getSystemKernelPref().getPassword())) {
            logger.info("shouldShowAlert false,已经设置过密码");
            return false;
        }

        // Any recorded close, even one, suppresses the prompt regardless of how many shows remain.
        if(PrefManager.getInstance().getAlertPref().getAlertPasswordUserCloseCount() > 0) {
            logger.info("shouldShowAlert false,用户点击过取消");
            return false;
        }

        int showCount = PrefManager.getInstance().getAlertPref().getAlertPasswordShowCount();
        int shouldShowCount = PrefManager.getInstance().getAlertPref().getAlertPasswordShouldShowCount();

        // With a limit of 2, counts 0 and 1 allow the prompt and 2 blocks it.
        if(showCount < shouldShowCount) {
            logger.info("shouldShowAlert true");
            return true;
        } else {
            logger.info("shouldShowAlert false,展示次数超时,showCount:{},shouldShowCount:{}",showCount,shouldShowCount);
            return false;
        }
    }

    @Override
    public void onShown() {
        // Must follow an actual display, since shouldShow relies on this count to enforce the
        // limit.
        int showCount = PrefManager.getInstance().getAlertPref().getAlertPasswordShowCount();
        PrefManager.getInstance().getAlertPref().setAlertPasswordShowCount(showCount+1);
    }

    @Override
    public void onConfig(int weight, int shouldShowCount) {
        logger.info("onAlertConfig,weight:{},shouldShowCount:{}",weight,shouldShowCount);
        PrefManager.getInstance().getAlertPref().setAlertPasswordWeight(weight);
        PrefManager.getInstance().getAlertPref().setAlertPasswordShouldShowCount(shouldShowCount);
    }
}
