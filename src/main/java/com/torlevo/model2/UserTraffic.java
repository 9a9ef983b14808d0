/*
 * Gson-mapped traffic total, stored as a long, for one user id.
 */
package com.torlevo.model2;

import com.google.gson.annotations.SerializedName;

public class UserTraffic {

    @SerializedName("user_id")
    public String userId;

    @SerializedName("traffic")
    public long traffic;
}
