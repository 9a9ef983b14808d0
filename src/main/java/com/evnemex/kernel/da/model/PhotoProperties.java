/*
 * Converts a photo's width, height and GIF flag to and from JSON with one shared static Gson; the
 * JSON keys equal the field names, and keys missing from the input leave the initial values.
 */
package com.evnemex.kernel.da.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Photo properties, stored as JSON.
 */

public class PhotoProperties {


    private static Gson gson = new Gson();
    public static PhotoProperties fromJson(String json) {
        return gson.fromJson(json, PhotoProperties.class);
    }

    public String toJSON() {
        return gson.toJson(this);
    }

    @SerializedName("pWidth")
    public int pWidth = 0;

    @SerializedName("pHeight")
    public int pHeight = 0;

    @SerializedName("gifFlag")
    public boolean gifFlag = false;
}
