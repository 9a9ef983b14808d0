/*
 * Tracks per-feature red-dot state in Favor-generated preferences: a clicked flag for each
 * feature's dot, reward flags for some features, and a master switch. Every entry defaults to
 * false. On a fresh install, no dot is marked clicked, nothing is rewarded and the master switch
 * is off.
 */
package com.torlevo.pref;

import com.cocosw.favor.AllFavor;
import com.cocosw.favor.Default;

@AllFavor
public interface RedAlertPref {

    @Default("false")
    boolean getRedAlertFakePasswordClicked();
    void  setRedAlertFakePasswordClicked(boolean clicked);

    @Default("false")
    boolean getRedAlertIntruderClicked();
    void  setRedAlertIntruderClicked(boolean clicked);

    @Default("false")
    boolean getRedAlertFingerPrinterClicked();
    void  setRedAlertFingerPrinterClicked(boolean clicked);

    @Default("false")
    boolean getRedAlertRandomPasswordClicked();
    void  setRedAlertRandomPasswordClicked(boolean clicked);

    @Default("false")
    boolean getRedAlertIconDisguiseClicked();
    void  setRedAlertIconDisguiseClicked(boolean clicked);

    @Default("false")
    boolean getRedAlertShakeCloseClicked();
    void  setRedAlertShakeCloseClicked(boolean clicked);

    @Default("false")
    boolean getCloudSynClicked();
    void  setCloudSynClicked(boolean clicked);

    /**
     * Rewarded flags exist for four features only: fingerprint, fake password, random password and
     * shake close.
     */
    @Default("false")
    boolean getFingerPrinterRewarded();
    void  setFingerPrinterRewarded(boolean rewarded);

    @Default("false")
    boolean getFakePasswordRewarded();
    void  setFakePasswordRewarded(boolean rewarded);

    @Default("false")
    boolean getRandomPasswordRewarded();
    void  setRandomPasswordRewarded(boolean rewarded);

    @Default("false")
    boolean getShakeCloseRewarded();
    void  setShakeCloseRewarded(boolean rewarded);

    /**
     * 红点控制的总开关
     */

    @Default("false")
    boolean getRedAlertConditionEnabled();

    void setRedAlertConditionEnabled(boolean enabled);

}
