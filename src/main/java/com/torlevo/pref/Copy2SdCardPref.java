/*
 * Remembers the last SD-card permission result and whether copy-to-SD-card is switched on; neither
 * has a declared default.
 */
package com.torlevo.pref;

import com.cocosw.favor.AllFavor;

@AllFavor
public interface Copy2SdCardPref {


    boolean getLastSDCardPremissionState();

    void setLastSDCardPremissionState(boolean lastSdCardPermissionState);



    boolean getCopy2SDCardState();

    void setCopy2SDCardState(boolean copy2SdCardState);

}
