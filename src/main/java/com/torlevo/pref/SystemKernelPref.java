/*
 * Stores core security settings: the unlock password and fake password, the first install time and
 * version, and the security email. It also holds switches for fingerprint unlock, fake password,
 * share-to, shake engine, random keyboard, push and encryption type, plus an SD-card success flag.
 * Only the password, the fake password and push declare defaults, with push defaulting to on.
 */
package com.torlevo.pref;

import com.cocosw.favor.AllFavor;
import com.cocosw.favor.Default;

@AllFavor
public interface SystemKernelPref {

    @Default("")
    String getPassword();

    void setPassword(String password);

    long getFirstInstallTime();

    void setFirstInstallTime(long time);

    int getFirstInstallVersion();

    void setFirstInstallVersion(int version);

    /**
     * The fake password has a built-in default of its own, separate from the main password.
     */
    @Default("5555")
    String getFakePassword();

    void setFakePassword(String fakePassword);

    boolean getUnLockByFingerPrintEnable();

    void setUnLockByFingerPrintEnable(boolean unLockByFingerPrintEnable);

    String getSecurityEmail();

    void setSecurityEmail(String securityEmail);

    boolean getFakePasswordEnable();

    void setFakePasswordEnable(boolean fakePasswordEnable);

    boolean getShareToEnable();

    void setShareToEnable(boolean shareToEnable);

    boolean getFromSDCardSuccessState();

    void setFromSDCardSuccessState(boolean value);

    boolean getEncryptTypeRemoveAndEncryption();

    void setEncryptTypeRemoveAndEncryption(boolean value);

    boolean getShakeEngineState();
    void setShakeEngineState(boolean value);


    boolean getRandomKeyboard();
    void setRandomKeyboard(boolean randomKeyboard);

    @Default("true")
    boolean getPushEnable();

    void setPushEnable(boolean enable);

}
