/*
 * Holds one privilege row's icon drawable resource ID and text string resource ID.
 */
package com.torlevo.ui.subscribe.importantuser;

public class Privilege {
    public int iconRes;
    public int textRes;

    public Privilege(int iconRes, int textRes) {
        this.iconRes = iconRes;
        this.textRes = textRes;
    }
}
