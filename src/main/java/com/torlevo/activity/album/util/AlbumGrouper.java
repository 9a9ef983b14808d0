/*
 * Turns a flat media list into directory groups keyed by each file's parent path, and separately
 * filters a list down to its video entries.
 */
package com.torlevo.activity.album.util;

import com.torlevo.activity.album.model.AlbumDirectory;
import com.evnemex.kernel.model.AndroidVideoInfo;
import com.evnemex.kernel.model.MediaInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumGrouper {
    public static List<AlbumDirectory> groupByDirectory(List<MediaInfo> files) {
        Map<String, AlbumDirectory> directoryMap = new HashMap<>();
        List<AlbumDirectory> result = new ArrayList<>();
        for (MediaInfo file : files) {
            // Null entries are skipped, but a null list would throw when the loop starts.
            if (file == null) {
                continue;
            }
            String parent = file.getParentPath();
            // The map finds the group again when a path repeats, while result keeps groups in
            // first-seen order; paths a, b, a give groups a then b, with two files in a.
            AlbumDirectory directory = directoryMap.get(parent);
            if (directory == null) {
                // The key is the full parent path, but AlbumDirectory shortens its stored name, so
                // two paths that end in the same segment become separate groups with the same
                // display name.
                directory = new AlbumDirectory(parent);
                directoryMap.put(parent, directory);
                result.add(directory);
            }
            directory.addFile(file);
        }
        return result;
    }

    public static List<MediaInfo> filterVideos(List<MediaInfo> files) {
        List<MediaInfo> result = new ArrayList<>();
        for (MediaInfo file : files) {
            // instanceof is false for null, so null entries are dropped here as well.
            if (file instanceof AndroidVideoInfo) {
                result.add(file);
            }
        }
        return result;
    }
}
