/*
 * Groups media files under one directory and tracks selection through the selected flag on each
 * MediaInfo rather than in a separate set. The constructor cuts a full path down to its last
 * segment for display.
 */
package com.torlevo.activity.album.model;

import com.evnemex.kernel.model.MediaInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AlbumDirectory implements Serializable {
    // Captures the last path segment as the display name
    private static Pattern pattern = Pattern.compile(".*/(.*?)");
    public String directoryName;
    public List<MediaInfo> files = new ArrayList<>();

    public AlbumDirectory(String directoryName) {
        this.directoryName = directoryName;
        // directoryName must not be null, because building the matcher throws on null.
        Matcher matcher = pattern.matcher(this.directoryName);
        if (matcher.matches()) {
            this.directoryName = matcher.group(1);
        }
    }

    public void addFile(MediaInfo file) {
        files.add(file);
    }

    public void select(MediaInfo file) {
        file.selected = true;
    }

    public void deselectAll() {
        for (MediaInfo file : files) {
            file.selected = false;
        }
    }

    public void selectAll() {
        for (MediaInfo file : files) {
            select(file);
        }
    }

    /**
     * The flag is set on the given objects whether or not they are in files, so getSelectedFiles
     * reports them only if the same instances were added here.
     */
    public void selectFiles(List<MediaInfo> selectedFiles) {
        for (MediaInfo file : selectedFiles) {
            file.selected = true;
        }
    }

    public List<MediaInfo> getSelectedFiles() {
        List<MediaInfo> selected = new ArrayList<>();
        for (MediaInfo file : files) {
            if (file.selected) {
                selected.add(file);
            }
        }
        return selected;
    }
}
