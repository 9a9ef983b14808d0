/*
 * Gson-mapped pair of an email address and its verification code string.
 */
package com.torlevo.model2;

import com.google.gson.annotations.SerializedName;

public class EmailVerification {
    @SerializedName("email")
    public String email;
    @SerializedName("code")
    public String verificationCode;
}
