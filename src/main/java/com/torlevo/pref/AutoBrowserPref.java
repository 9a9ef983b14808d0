/*
 * Stores settings for automatic browsing: looping on by default, a time gap of 2000 and style
 * index 0.
 */
package com.torlevo.pref;

import com.cocosw.favor.AllFavor;
import com.cocosw.favor.Default;

@AllFavor
public interface AutoBrowserPref {

    @Default("true")
    boolean getLoopPlayBack();

    void setLoopPlayBack(boolean loopPlayBack);

    @Default("2000")
    int getTimeGap();

    void setTimeGap(int timeGap);

    @Default("0")
    int getStyleIndex();

    void setStyleIndex(int styleIndex);
}
