package com.evnemex.kernel.media;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import java.io.File;

/**
 * Permission and device checks, and the camera intents whose output goes to a new media-store row.
 */
public class PermissionChecker {

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * A media-store row for a new photo in the camera folder; its DATA column holds the file path.
     */
    public static Uri createImageUri(Context context, String fileName) {
        return createMediaUri(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, fileName);
    }

    public static Uri createVideoUri(Context context, String fileName) {
        return createMediaUri(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, fileName);
    }

    private static Uri createMediaUri(Context context, Uri table, String fileName) {
        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        directory.mkdirs();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        // From Android 10 the media provider refuses a written DATA and files the row by its
        // relative path, filling DATA itself.
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        } else {
            values.put(MediaStore.MediaColumns.DATA, new File(directory, fileName).getAbsolutePath());
        }
        return context.getContentResolver().insert(table, values);
    }

    public static void startImageCapture(Activity activity, int requestCode, Uri output) {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output), requestCode);
    }

    public static void startVideoCapture(Activity activity, int requestCode, Uri output) {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output), requestCode);
    }
}
