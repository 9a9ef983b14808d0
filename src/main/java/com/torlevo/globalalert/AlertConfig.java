/*
 * Gson model of a remotely configured alert. It carries an inclusive version range, an id used to
 * show the alert at most once per recorded history, a deeplink opened on confirm, and per-language
 * texts keyed by their JSON locale names.
 */
package com.torlevo.globalalert;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class AlertConfig {
    /**
     * Gson leaves an absent number at 0, so a config without max_version rejects every version
     * above 0.
     */
    @SerializedName("min_version")
    public int minVersion;
    @SerializedName("max_version")
    public int maxVersion;
    /**
     * Compared as a string against the shown-dialog history; a missing id becomes the text "null".
     */
    @SerializedName("dialog_id")
    public String dialogId;
    @SerializedName("target_deeplink")
    public String targetDeeplink;
    /**
     * English is the required fallback: shouldShowAlert rejects a config whose English block fails
     * isValid, while other blocks only override non-empty fields.
     */
    @SerializedName("en")
    public AlertContent contentEn;
    @SerializedName("zh_cn")
    public AlertContent contentZhCn;
    @SerializedName("zh_hk")
    public AlertContent contentZhHk;
    @SerializedName("zh_tw")
    public AlertContent contentZhTw;
    @SerializedName("ar")
    public AlertContent contentAr;
    @SerializedName("de")
    public AlertContent contentDe;
    @SerializedName("es")
    public AlertContent contentEs;
    @SerializedName("it")
    public AlertContent contentIt;
    @SerializedName("ja")
    public AlertContent contentJa;
    @SerializedName("ko")
    public AlertContent contentKo;
    @SerializedName("pt")
    public AlertContent contentPt;
    @SerializedName("ru")
    public AlertContent contentRu;

    public static class AlertContent {
        @SerializedName("title")
        public String title;
        @SerializedName("desc")
        public String description;
        @SerializedName("confirm_title")
        public String confirmTitle;
        @SerializedName("cancel_title")
        public String cancelTitle;

        /**
         * TextUtils.isEmpty treats null and "" alike, so any missing or empty JSON field makes the
         * block invalid.
         */
        public boolean isValid() {
            if (TextUtils.isEmpty(title) ||
                    TextUtils.isEmpty(description) ||
                    TextUtils.isEmpty(confirmTitle) ||
                    TextUtils.isEmpty(cancelTitle)) {
                return false;
            }
            return true;
        }
    }
}
