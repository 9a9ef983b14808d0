/*
 * Gson-mapped wrapper that holds a JSON list of URL strings under the key urls.
 */
package com.torlevo.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UrlList {

    @SerializedName("urls")
    public List<String> urls;
}
