/*
 * Numeric codes for the alert kinds, returned by each checker's getType and decoded by
 * AlertHelper.getChecker; ALERT_TYPE_UNKNOW (-1) stands for any unmapped code.
 */
package com.torlevo.alert;

public enum AlertType {
    ALERT_TYPE_UNKNOW(-1),
    ALERT_TYPE_PASSWORD(0),
    ALERT_TYPE_LOGIN(1),
    ALERT_TYPE_VIP(2),
    ALERT_TYPE_AD(3);

    AlertType(int type) {
        this.type = type;
    }

    int type;

    public int getType() {
        return type;
    }

    /**
     * Maps a code back to its constant; anything outside 0 to 3, including -1, yields
     * ALERT_TYPE_UNKNOW.
     */
    public static AlertType fromType(int type) {
        switch (type) {
            case 0:
                return ALERT_TYPE_PASSWORD;
            case 1:
                return ALERT_TYPE_LOGIN;
            case 2:
                return ALERT_TYPE_VIP;
            case 3:
                return ALERT_TYPE_AD;
            default:
                return ALERT_TYPE_UNKNOW;
        }
    }
}
