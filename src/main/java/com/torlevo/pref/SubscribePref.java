/*
 * Holds subscription state in Favor-generated preferences. It stores the raw purchase JSON of the
 * monthly, yearly, season and important-user plans, a device VIP flag and per-plan free-trial
 * values. It also keeps pacing data for showing subscriptions (a daily count, a date string with
 * its in-date count, a time gap and the last show time), plus import-VIP values and a device-info
 * fetch time.
 */
package com.torlevo.pref;

import com.cocosw.favor.AllFavor;
import com.cocosw.favor.Default;

@AllFavor
public interface SubscribePref {


    String getMonthlyPlanPurchaseOrignJson();

    void setMonthlyPlanPurchaseOrignJson(String json);

    String getYealyPlanPurchaseOriginJson();

    void setYealyPlanPurchaseOriginJson(String json);

    String getSeasonPlanPurchaseOriginJson();

    void setSeasonPlanPurchaseOriginJson(String json);


    String getImportantUserPlanPurchaseOriginJson();

        void setImportantUserPlanPurchaseOriginJson(String json);


    @Default("false")
    boolean getDeviceVIP();

    void setDeviceVIP(boolean deviceVIP);

    /**
     * Free-trial defaults are 0 for the monthly and season plans and 3 for the yearly and
     * important-user plans.
     */
    @Default("0")
    int getMonthlyPlanFreeTrial();

    void setMonthlyPlanFreeTrial(int monthlyPlanFreeTrial);

    @Default("3")
    int getYearPlanFreeTrial();

    void setYearPlanFreeTrial(int yearFreeTrial);

    @Default("3")
    int getImportantUserPlanFreeTrial();

    void setImportantUserPlanFreeTrial(int importantUserPlanFreeTrial);

    @Default("0")
    int getSeasonPlanFreeTrial();

    void setSeasonPlanFreeTrial(int seasonPlanFreeTrial);

    /**
     * DailyShowCount defaults to 3 and ShowTimeGap to 3600000. The show date and its in-date count
     * start with no declared default.
     */
    @Default("3")
    int getDailyShowCount();

    void setDailyShowCount(int dailyShowCount);


    String getShowDate();

    void setShowDate(String fileCount);


    int getShowCountInDate();

    void setShowCountInDate(int showCountInDate);



    @Default("3600000")
    long getShowTimeGap();

    void setShowTimeGap(long showTimeGap);


    @Default("true")
    boolean getNeedShowImportantUser();

    void setNeedShowImportantUser(boolean needShowImportantUser);



    long getLastShowSubscribeTime();

    void setLastShowSubscribeTime(long time);

    /**
     * Both import-VIP values default to -1.
     */
    @Default("-1")
    long getImportVipVersionDuration();

    void setImportVipVersionDuration(long duration);

    @Default("-1")
    long getImportVipVersionInstallTime();

    void setImportVipVersionInstallTime(long installTime);

    long getLastGetDeviceInfoTime();

    void setLastGetDeviceInfoTime(long time);



}
