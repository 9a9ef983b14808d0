package com.intruder.capture;

import android.content.Context;

import com.evnemex.kernel.media.Logger2;
import com.evnemex.kernel.media.StreamUtils;
import com.intruder.capture.model.IntruderPhotoItem;
import com.torlevo.TorleVoApp;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The folder of captured intruder photos (the app's private "intruder" folder): lists them newest
 * first, picks those taken after a time, deletes one, and copies one out.
 */
public class MediaFolderQuery {
    private static final String FOLDER_NAME = "intruder";
    private static final Logger2.TaggedLogger logger = Logger2.forTag("MediaFolderQuery");
    private static MediaFolderQuery instance;

    private final File folder;

    MediaFolderQuery(File folder) {
        this.folder = folder;
    }

    public static synchronized MediaFolderQuery getInstance() {
        if (instance == null) {
            instance = new MediaFolderQuery(photoDir(TorleVoApp.getContext()));
        }
        return instance;
    }

    /** Where the captured photos are kept. */
    static File photoDir(Context context) {
        return new File(context.getFilesDir(), FOLDER_NAME);
    }

    /** A new file in the folder, named by the time, for a photo about to be taken. */
    public File newPhotoFile() {
        folder.mkdirs();
        return new File(folder, "intruder_" + System.currentTimeMillis() + ".jpg");
    }

    /** Every photo in the folder, newest first; an empty list when there is none. */
    public ArrayList<IntruderPhotoItem> queryAll() {
        ArrayList<IntruderPhotoItem> items = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files == null) {
            return items;
        }
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        for (File file : files) {
            if (file.isFile() && isPhoto(file.getName())) {
                long time = file.lastModified();
                items.add(new IntruderPhotoItem(file.getAbsolutePath(), time, timeFormat.format(new Date(time))));
            }
        }
        Collections.sort(items, new Comparator<IntruderPhotoItem>() {
            @Override
            public int compare(IntruderPhotoItem a, IntruderPhotoItem b) {
                return a.timestamp < b.timestamp ? 1 : (a.timestamp > b.timestamp ? -1 : 0);
            }
        });
        return items;
    }

    /** The items captured after {@code time} (epoch ms), in their order; empty for a null list. */
    public ArrayList<IntruderPhotoItem> filterAfter(List<IntruderPhotoItem> items, long time) {
        ArrayList<IntruderPhotoItem> result = new ArrayList<>();
        if (items == null) {
            return result;
        }
        for (IntruderPhotoItem item : items) {
            if (item.timestamp > time) {
                result.add(item);
            }
        }
        return result;
    }

    /** Deletes the photo's file. */
    public void delete(IntruderPhotoItem item) {
        File file = new File(item.path);
        if (file.exists() && !file.delete()) {
            logger.debug("could not delete " + file.getAbsolutePath());
        }
    }

    /** Copies a photo to {@code dst}, making its folder when missing. */
    public void exportFile(File src, File dst) {
        File parent = dst.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            StreamUtils.copyFile(src, dst);
        } catch (IOException e) {
            logger.logException(e);
        }
    }

    private static boolean isPhoto(String name) {
        String lower = name.toLowerCase(Locale.US);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".webp");
    }
}
