/*
 * Keeps two settings flags: the last delete-source-file choice and RemenberOptionState, which
 * defaults to false.
 */
package com.torlevo.pref;

import com.cocosw.favor.AllFavor;
import com.cocosw.favor.Default;

@AllFavor
public interface SettingsPref {

    boolean getLastDeleteSourceFileState();

    void setLastDeleteSourceFileState(boolean lastDeleteSourceFileState);

    @Default("false")
    boolean isRemenberOptionState();
    void setRemenberOptionState(boolean state);

}
