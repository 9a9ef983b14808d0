package com.torlevo.util;

import com.evnemex.kernel.model.MediaInfo;
import com.torlevo.TorleVoApp;
import com.torlevo.model.MediaGroup;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class MediaUtil {

    /**
     * Bytes as B, KB, MB or GB (1024 steps), e.g. 1536 gives "1.50 KB".
     */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + " B";
        }
        double value = size / 1024.0;
        String[] units = {"KB", "MB", "GB"};
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f %s", value, units[unit]);
    }

    /**
     * {height, width} (height first, as the video screens read it) of a video of the given size
     * scaled to fit the screen; the screen width square when the size is unknown.
     */
    public static int[] fitSize(int width, int height) {
        int screenWidth = TorleVoApp.getContext().getResources().getDisplayMetrics().widthPixels;
        int screenHeight = TorleVoApp.getContext().getResources().getDisplayMetrics().heightPixels;
        if (width <= 0 || height <= 0) {
            return new int[]{screenWidth, screenWidth};
        }
        float scale = Math.min((float) screenWidth / width, (float) screenHeight / height);
        return new int[]{Math.round(height * scale), Math.round(width * scale)};
    }

    /**
     * Groups the media by parent folder, in the order the folders first appear.
     */
    public static LinkedHashMap<String, MediaGroup> groupByFolder(List<MediaInfo> infos) {
        LinkedHashMap<String, MediaGroup> groups = new LinkedHashMap<>();
        if (infos == null) {
            return groups;
        }
        for (MediaInfo info : infos) {
            if (info == null || info.path == null) {
                continue;
            }
            String parent = info.getParentPath();
            MediaGroup group = groups.get(parent);
            if (group == null) {
                group = new MediaGroup();
                group.name = new File(parent).getName();
                groups.put(parent, group);
            }
            group.addItem(info);
        }
        return groups;
    }
}
