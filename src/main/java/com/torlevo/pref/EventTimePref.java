/*
 * Records timestamps (as longs) for email, Facebook and Gmail sign-ins and for when each sign-in
 * kind and the free-user state were last reported. It also records the last app open time. No
 * entry declares a default.
 */
package com.torlevo.pref;

import com.cocosw.favor.AllFavor;

@AllFavor
public interface EventTimePref {

    long getEmailLoginTime();

    void setEmailLoginTime(long time);

    long getLoginFacebook();

    void setLoginFacebook(long time);

    long getLoginGmailTime();

    void setLoginGmailTime(long time);


    long getLastReportEmailLoginTime();

    void setLastReportEmailLoginTime(long time);

    long getLastReportFreeUserTime();

    void setLastReportFreeUserTime(long time);

    long getLastReportFacebookLoginTime();

    void setLastReportFacebookLoginTime(long time);


    long getLastReportGmailLoginTime();

    void setLastReportGmailLoginTime(long time);


    long getLastOpenTime();

    void setLastOpenTime(long time);



}
