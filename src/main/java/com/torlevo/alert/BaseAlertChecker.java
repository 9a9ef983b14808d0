/*
 * Gives alert checkers a connectivity test that returns false when it has no context, no
 * ConnectivityManager or no active network.
 */
package com.torlevo.alert;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Shared base of the alert checkers.
 */
public abstract class BaseAlertChecker {

    /**
     * True while some network is connected.
     */
    protected boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so that case counts as
        // offline.
        return info != null && info.isConnected();
    }
}
