/*
 * Keeps notification scheduling state: the last activity time and last-shown time, the allowed
 * display windows as a JSON array string, and a priority number for each notification action kind.
 */
package com.torlevo.pref;

import com.cocosw.favor.AllFavor;
import com.cocosw.favor.Default;

@AllFavor
public interface NotificationPref {


    long getLastActiveTime();

    void setLastActiveTime(long time);

    long getLastShowNotificationTime();

    void setLastShowNotificationTime(long time);


    /**
     * The default windows are 07:00-10:00 and 18:00-21:00, stored as the raw JSON text shown.
     */
    @Default("[\"07:00-10:00\",\"18:00-21:00\"]")
    String getNotificationDuration();

    void setNotificationDuration(String notificationDuration);


    /**
     * Default priorities rise from 72 for HiThere through 75, 78, 81, 84 and 87 to 90 for
     * PhotoCountLT5. Which value wins is decided by callers.
     */
    @Default("72")
    int getHiThereActionPriority();

    void setHiThereActionPriority(int priority);


    @Default("75")
    int getTime2ViewActionPriority();

    void setTime2ViewActionPriority(int priority);

    @Default("78")
    int getLeaveSeveralDaysActionPriority();

    void setLeaveSeveralDaysActionPriority(int priority);

    @Default("84")
    int getUnViewActionPriority();

    void setUnViewActionPriority(int priority);

    @Default("87")
    int getMostPopularActionPriority();

    void setMostPopularActionPriority(int priority);

    @Default("81")
    int getGoodDayActionPriority();

    void setGoodDayActionPriority(int priority);


    @Default("90")
    int getPhotoCountLT5ActionPriority();

    void setPhotoCountLT5ActionPriority(int priority);

}
