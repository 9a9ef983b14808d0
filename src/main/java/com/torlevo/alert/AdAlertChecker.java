/*
 * Checker for the ad alert type. Its weight is read from and written to the alert preferences, and
 * it permits showing whenever isNetworkAvailable reports true for the app instance. AlertHelper
 * ranks it against the other checkers by that weight.
 */
package com.torlevo.alert;

import com.torlevo.TorleVoApp;
import com.torlevo.appstate.PrefManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AdAlertChecker extends BaseAlertChecker implements AlertChecker{
    private static Logger logger = LoggerFactory.getLogger("ADAlertChecker");

    @Override
    public int getWeight() {
        return PrefManager.getInstance().getAlertPref().getAlertADWeight();
    }

    @Override
    public int getType() {
        return AlertType.ALERT_TYPE_AD.getType();
    }

    @Override
    public boolean shouldShow() {
        if(!isNetworkAvailable(TorleVoApp.getInstance())) {
            logger.info("shouldShowAlert false.无网络连接");
            return false;
        }
        return true;
    }

    @Override
    public void onShown() {

    }

    /**
     * Only the weight is persisted here; shouldShowCount is logged but not stored, and onShown
     * keeps no count, so no show limit applies to this type.
     */
    @Override
    public void onConfig(int weight, int shouldShowCount) {
        logger.info("onAlertConfig,weight:{},shouldShowCount:{}",weight,shouldShowCount);
        PrefManager.getInstance().getAlertPref().setAlertADWeight(weight);
    }
}
