/*
 * Builds an ACTION_GET_CONTENT intent filtered by a numeric media type and starts it, so the
 * result comes back to the caller's onActivityResult under requestCode.
 */
package com.quavetia.commonlibrary.utils;

import android.app.Activity;
import android.content.Intent;

public class ContentPicker {

    /**
     * type: 1 图片, 2 音频, 3 视频, 4 视频和图片, 5 全部
     */
    public static void startPicker(Activity activity, int type, int requestCode) {
        Intent target = new Intent(Intent.ACTION_GET_CONTENT);
        switch (type) {
            case 1: {
                target.setType("image/*");
                break;
            }
            case 2: {
                target.setType("audio/*");
                break;
            }
            case 3: {
                target.setType("video/*");
                break;
            }
            case 4: {
                target.setType("*/*");
                target.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"video/*", "image/*"});
                break;
            }
            case 5: {
                target.setType("*/*");
                break;
            }
        }

        target.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(target, requestCode);
    }
}
