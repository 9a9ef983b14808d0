/*
 * Gson-mapped server reply with a code, which stays -100 if the JSON lacks it, and a string
 * payload.
 */
package com.torlevo.model2;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    @SerializedName("code")
    public int code = -100;

    @SerializedName("data")
    public String data;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
