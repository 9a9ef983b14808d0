/*
 * Gson-mapped account profile: identity, linked social ids, VIP and trial state, cloud storage
 * figures and media counts. toJson and fromJson create a new Gson on each call. isCurrentUserVip
 * loads the stored user from AppPreferences and applies isVipAccount. isExpired judges freshness
 * from updateAt.
 */
package com.torlevo.model2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.torlevo.util.AppPreferences;

public class User {

    public static int STATUS_NONE = 0;

    public static int STATUS_ACTIVE = 1;

    public static int STATUS_PENDING = 2;

    public static int LEVEL_ONE = 1;

    public static int LEVEL_TWO = 2;

    public static int LEVEL_THREE = 3;

    /**
     * Fields initialised to "" stay empty rather than null when their key is absent, because Gson
     * keeps the no-argument constructor's values.
     */
    @SerializedName("user_id")
    public String userId = "";

    @SerializedName("username")
    public String username = "";

    @SerializedName("user_avatar")
    public String userAvatar = "";

    @SerializedName("user_email")
    public String userEmail = "";

    @SerializedName("fb_id")
    public String fbId = "";

    @SerializedName("fb_name")
    public String fbName = "";

    @SerializedName("google_id")
    public String googleId = "";

    @SerializedName("google_name")
    public String googleName = "";

    @SerializedName("is_new")
    public boolean isNew;

    @SerializedName("secure_email")
    public String secureEmail;

    @SerializedName("vip_state")
    public String vipState = "";

    @SerializedName("trial_state")
    public int trialState;

    @SerializedName("remain_days")
    public int remainDays;

    @SerializedName("auth_id")
    public String authId;

    @SerializedName("total_storage")
    public long totalStorage;

    @SerializedName("usage_storage")
    public long usageStorage;

    @SerializedName("cloud_remain_day")
    public int cloudRemainDays;

    @SerializedName("bucket")
    public String bucket;

    @SerializedName("region")
    public String region;

    @SerializedName("photo_count")
    public int photoCount;


    @SerializedName("video_count")
    public int videoCount;

    @SerializedName("updateAt")
    public long updateAt;

    /**
     * secureEmail has no default, so it is null until set; in that case, or when it is empty,
     * userEmail is returned.
     */
    public String getDisplayEmail() {
        return TextUtils.isEmpty(secureEmail) ? userEmail : secureEmail;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public static User fromJson(String value) {
        return new Gson().fromJson(value, User.class);
    }

    /**
     * The default "" for userId fails this check, so a user parsed without user_id is invalid.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(userId);
    }

    /**
     * Any vipState other than empty or 'normal', in any letter case, counts as VIP: 'Normal' is
     * not VIP, but 'trial' is.
     */
    public boolean isVipAccount() {
        return !"".equals(vipState) && !"normal".equals(vipState.toLowerCase());
    }

    // Cached user data counts as stale after five minutes
    public boolean isExpired() {
        // updateAt is compared against milliseconds. Math.abs treats a future timestamp like a
        // past one, and the limit is 300000 ms, so an update 301 seconds old is expired.
        long diff = Math.abs(System.currentTimeMillis() - updateAt);
        if (diff > 5 * 60 * 1000) {
            Log.d("User", "expire:" + toJson());
            return true;
        }
        Log.d("User", "expire:" + toJson());
        return false;
    }

    /**
     * Returns false when AppPreferences holds no user.
     */
    public static boolean isCurrentUserVip(Context context) {
        User user = AppPreferences.getUser(context);
        return user != null && user.isVipAccount();
    }

    public enum VipType {
        VIP_TYPE_NORMAL,
        VIP_TYPE_ON_TRIAL,
        VIP_TYPE_VIP,
        VIP_TYPE_SVIP,
        VIP_TYPE_SSVIP,
    }
}
