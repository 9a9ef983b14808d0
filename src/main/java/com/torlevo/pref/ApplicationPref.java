/*
 * Holds Favor-backed preferences for app-wide state: the last SD-card permission result, the file
 * count at last quit, the install version code and time, and an old-user flag. None of these
 * declares a default.
 */
package com.torlevo.pref;

import com.cocosw.favor.AllFavor;

@AllFavor
public interface ApplicationPref {

    boolean getLastSdCardPermissionState();

    void setLastSdCardPermissionState(boolean lastSdCardPermissionState);

    int getLastQuitFilesCount();

    void setLastQuitFilesCount(int lastQuitFilesCount);

    int getInstallVersionCode();

    void setInstallVersionCode(int installVersionCode);

    long getInstallTime();

    void setInstallTime(long installTime);

    boolean getOldUserState();

    void setOldUserState(boolean oldUserState);

}
