/*
 * Gson-mapped feedback message: a contact email and free-text content.
 */
package com.torlevo.model2;

import com.google.gson.annotations.SerializedName;

public class Feedback {
    @SerializedName("email")
    public String email;
    @SerializedName("content")
    public String content;
}
