/*
 * Converts a video's width, height and duration to and from JSON with one shared static Gson; the
 * JSON keys equal the field names, and keys missing from the input leave fields at 0.
 */
package com.evnemex.kernel.da.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Video properties, stored as JSON.
 */
public class VideoProperties {

    private static Gson gson = new Gson();
    public static VideoProperties fromJSON(String json) {
        return gson.fromJson(json, VideoProperties.class);
    }

    public String toJSON() {
        return gson.toJson(this);
    }

    @SerializedName("vWidth")
    public int vWidth = 0;

    @SerializedName("vHeight")
    public int vHeight = 0;

    @SerializedName("vDuration")
    public long vDuration = 0;


}
