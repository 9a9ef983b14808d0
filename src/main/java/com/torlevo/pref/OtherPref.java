/*
 * Stores miscellaneous values: the ShowScrollShowed flag, the app exit time, and the last reported
 * directories as one string.
 */
package com.torlevo.pref;

import com.cocosw.favor.AllFavor;

@AllFavor
public interface OtherPref {


    boolean getShowScrollShowed();

    void setShowScrollShowed(boolean value);





    long getAppExitTime();

    void setAppExitTime(long time);


    String getLastReportDirectories();

    void setLastReportDirectories(String directories);

}
