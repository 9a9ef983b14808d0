/*
 * Picks which alert to present. getBestChecker builds one fresh checker per alert kind, orders
 * them by weight from highest to lowest, and returns the first whose shouldShow passes, or null
 * when none does. getChecker maps a numeric type code to a new checker and returns null for codes
 * AlertType does not map.
 */
package com.torlevo.alert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlertHelper {
    private static Logger logger = LoggerFactory.getLogger("AlertHelper");

    public static AlertChecker getBestChecker() {
        List<AlertChecker> checkerList = new ArrayList<>();
        checkerList.add(new AdAlertChecker());
        checkerList.add(new LoginAlertChecker());
        checkerList.add(new VipAlertChecker());
        checkerList.add(new PasswordAlertChecker());
        // Orders by weight, highest first. Collections.sort is stable, so equal weights keep
        // insertion order (ad, login, vip, password): weights 5, 5, 2, 8 give password, ad, login,
        // vip.
        Collections.sort(checkerList, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareWeight((AlertChecker) o1, (AlertChecker) o2);
            }

            public int compareWeight(AlertChecker e1, AlertChecker e2) {
                int w1 = e1.getWeight();
                int w2 = e2.getWeight();
                if (w1 > w2) {
                    return -1;
                }
                if (w1 < w2) {
                    return 1;
                }
                return 0;
            }
        });

        // shouldShow is called in ranked order and the loop stops at the first true, so
        // lower-ranked checkers are never evaluated.
        for (int i = 0; i < checkerList.size(); i++) {
            AlertChecker alertChecker = checkerList.get(i);
            logger.info("current alertChecker:{}", alertChecker.getClass().getSimpleName());
            if (alertChecker.shouldShow()) {
                return alertChecker;
            }
        }
        return null;
    }

    public static AlertChecker getChecker(int type) {
        // fromType turns unknown codes into ALERT_TYPE_UNKNOW rather than null, so the switch is
        // safe to enter and falls through to default for them.
        AlertType alertType = AlertType.fromType(type);
        switch (alertType) {
            case ALERT_TYPE_LOGIN:
                return new LoginAlertChecker();
            case ALERT_TYPE_PASSWORD:
                return new PasswordAlertChecker();
            case ALERT_TYPE_VIP:
                return new VipAlertChecker();
            case ALERT_TYPE_AD:
                return new AdAlertChecker();
            default:
                return null;
        }
    }
}
