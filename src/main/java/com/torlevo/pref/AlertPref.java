/*
 * Persists alert tuning values and counters in SharedPreferences generated by the Favor library.
 * It covers three alert kinds (password, user login and VIP) and an ad weight. Each alert kind has
 * a shown count, a should-show target, a user-close count and a weight.
 */
package com.torlevo.pref;

import com.cocosw.favor.AllFavor;
import com.cocosw.favor.Default;

@AllFavor
public interface AlertPref {

    int getAlertPasswordShowCount();

    void setAlertPasswordShowCount(int alertPasswordShowCount);

    /**
     * The default should-show targets are 1 for password, 2 for user login and 3 for VIP.
     */
    @Default("1")
    int getAlertPasswordShouldShowCount();

    void setAlertPasswordShouldShowCount(int alertPasswordShouldShowCount);

    /**
     * The default weights put the ad highest at 110, then password at 100, user login at 80 and
     * VIP at 70. How callers compare the weights is up to them.
     */
    @Default("110")
    int getAlertADWeight();

    void setAlertADWeight(int alertADWeight);

    @Default("100")
    int getAlertPasswordWeight();

    void setAlertPasswordWeight(int alertPasswordWeight);

    @Default("80")
    int getAlertUserLoginWeight();

    void setAlertUserLoginWeight(int alertUserLoginWeight);

    @Default("70")
    int getAlertVipWeight();

    void setAlertVipWeight(int alertVipWeight);

    @Default("2")
    int getAlertUserLoginShouldShowCount();

    void setAlertUserLoginShouldShowCount(int alertUserLoginShouldShowCount);

    @Default("3")
    int getAlertVipShouldShowCount();

    void setAlertVipShouldShowCount(int alertVipShouldShowCount);


    int getAlertVipShowCount();

    void setAlertVipShowCount(int alertVipShowCount);

    int getAlertUserLoginShowCount();

    void setAlertUserLoginShowCount(int alertUserLoginShowCount);


    int getAlertPasswordUserCloseCount();

    void setAlertPasswordUserCloseCount(int alertPasswordUserCloseCount);

    int getAlertVipUserCloseCount();

    void setAlertVipUserCloseCount(int alertVipUserCloseCount);

    int getAlertUserLoginUserCloseCount();

    void setAlertUserLoginUserCloseCount(int alertUserLoginUserCloseCount);


}
