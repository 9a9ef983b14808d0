/*
 * Gson-mapped titled link: a display title and its URL string.
 */
package com.torlevo.model2;

import com.google.gson.annotations.SerializedName;

public class WebLink {

    @SerializedName("title")
    public String title;

    @SerializedName("url")
    public String url;
}
