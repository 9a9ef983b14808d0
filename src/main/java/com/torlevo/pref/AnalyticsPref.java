/*
 * Stores one preference: the last photo-and-video-count report time, kept as a string.
 */
package com.torlevo.pref;

import com.cocosw.favor.AllFavor;

@AllFavor
public interface AnalyticsPref {

    String getLastReportPhotoVideoNumberTime();

    void setLastReportPhotoVideoNumberTime(String time);

}
