/*
 * Writes one SHA-1 fingerprint per signing certificate of the running package to the Android log,
 * reading the certificates through the package manager. Any failure is logged as a warning rather
 * than thrown.
 */
package com.torlevo.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.security.MessageDigest;

/**
 * Logs the SHA-1 of the APK's signing certificates (debug backdoor action).
 */
public class SignLogger {

    public static void printSign(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null) {
                return;
            }
            for (Signature signature : info.signatures) {
                // A fresh SHA-1 digest is taken for each signature, so no digest state carries
                // over from one certificate to the next.
                byte[] digest = MessageDigest.getInstance("SHA-1").digest(signature.toByteArray());
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < digest.length; i++) {
                    if (i > 0) {
                        sb.append(':');
                    }
                    // Masking with 0xff makes a negative byte such as -1 print as FF rather than a
                    // sign-extended value, and colons separate the hex pairs, as in AB:01:FF.
                    sb.append(String.format("%02X", digest[i] & 0xff));
                }
                Log.i("PhotoKeeper.Sign", "sha1:" + sb);
            }
        } catch (Exception e) {
            Log.w("PhotoKeeper.Sign", "printSign", e);
        }
    }
}
