/*
 * Gson-mapped temporary cloud credential: a secret id, a secret key, a session token, and a
 * validity window running from beginTime to expireTime. toString writes all five fields by name,
 * with the three strings quoted.
 */
package com.torlevo.model2;

import com.google.gson.annotations.SerializedName;

public class CloudKey {

    @SerializedName("secret_id")
    public String secretId;
    @SerializedName("secret_key")
    public String secretKey;
    @SerializedName("session_token")
    public String sessionToken;
    @SerializedName("expire_time")
    public long expireTime;
    @SerializedName("begin_time")
    public long beginTime;

    @Override
    public String toString() {
        return "CloudKey{" +
                "secretId='" + secretId + '\'' +
                ", secretKey='" + secretKey + '\'' +
                ", sessionToken='" + sessionToken + '\'' +
                ", beginTime=" + beginTime +
                ", expireTime=" + expireTime +
                '}';
    }
}
