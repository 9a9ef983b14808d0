/*
 * Declares two boolean settings as getter and setter pairs for the Favor library's @AllFavor
 * mapping; both getters default to false.
 */
package com.torlevo.pref;

import com.cocosw.favor.AllFavor;
import com.cocosw.favor.Default;

@AllFavor
public interface VIP2FunctionPref {

    @Default("false")
    boolean getIntruderFunctionEnable();

    @Default("false")
    boolean getIconDisguiseFunctionEnable();

    void setIntruderFunctionEnable(boolean intruder);

    void setIconDisguiseFunctionEnable(boolean iconDisguise);

}
