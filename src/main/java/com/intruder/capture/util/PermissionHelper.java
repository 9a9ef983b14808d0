package com.intruder.capture.util;

import android.Manifest;
import android.content.Context;

import com.evnemex.kernel.media.PermissionChecker;

/**
 * Permission checks of the intruder-photo feature.
 */
public class PermissionHelper {

    /** Whether the app may use the camera, which taking intruder photos needs. */
    public static boolean hasCameraPermission(Context context) {
        return PermissionChecker.checkPermission(context, Manifest.permission.CAMERA);
    }
}
