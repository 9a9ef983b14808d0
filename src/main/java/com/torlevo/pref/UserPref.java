/*
 * Declares accessors for a user id and an auth id; unlike the other preference interfaces, it
 * carries no Favor annotation.
 */
package com.torlevo.pref;

/**
 * @Description: 用户信息
 */
public interface UserPref {

    String getUserId();

    void setUserId(String id);

    String getAuthId();

    void setAuthId(String authId);
}
