/*
 * Shares local files through the system chooser. Each file is first turned into a Uri by inserting
 * its path through MediaStoreHelper, then sent with ACTION_SEND for one file or
 * ACTION_SEND_MULTIPLE for several.
 */
package com.evnemex.kernel.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torlevo.keepsafe.R;
import com.evnemex.kernel.backup.MediaStoreHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareHelper {

    public static void shareFiles(Activity context, List<File> files, int requestCode) {
        if (files.size() == 1) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_STREAM, getShareUri(context, files.get(0)));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.app_name)));
        } else if (files.size() > 1) {
            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.setType("*/*");
            ArrayList<Uri> uris = new ArrayList<Uri>();
            for (File file : files) {
                uris.add(getShareUri(context, file));
            }
            intent.putExtra(Intent.EXTRA_STREAM, uris);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.app_name)));
        }
    }

    /**
     * Each call inserts the file's absolute path through a new MediaStoreHelper and returns
     * whatever Uri insertMedia gives back.
     */
    public static Uri getShareUri(Context context, File file) {
        MediaStoreHelper mediaStoreHelper = new MediaStoreHelper(context);
        Uri uri = mediaStoreHelper.insertMedia(file.getAbsolutePath());
        return uri;
    }

}
