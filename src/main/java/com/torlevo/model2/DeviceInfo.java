/*
 * Gson-mapped device status with a VIP flag and a state string; four public string constants sit
 * beside them.
 */
package com.torlevo.model2;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {
    public static String LOGIN_TO_BIND = "login_to_bind";

    public static String LOGIN_TO_USE = "login_to_use";

    public static String EVER = "ever";

    public static String NEVER = "never";

    @SerializedName("is_device_vip")
    public boolean isDeviceVip;

    @SerializedName("device_state")
    public String deviceState;
}
