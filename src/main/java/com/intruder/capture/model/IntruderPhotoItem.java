package com.intruder.capture.model;

import java.io.Serializable;

/**
 * One photo taken of someone who entered a wrong password. Two items are equal when they name the
 * same file, so a list can find an item read again by a later query.
 */
public class IntruderPhotoItem implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Absolute path of the photo file. */
    public String path;
    /** When the photo was taken, in epoch milliseconds. */
    public long timestamp;
    /** The time of day of the capture ("HH:mm:ss"), shown under the photo; null hides it. */
    public String timeValue;
    /** The "new" label text while the photo is unseen, else null (set by the photo list). */
    public String newTag;

    public IntruderPhotoItem() {
    }

    public IntruderPhotoItem(String path, long timestamp, String timeValue) {
        this.path = path;
        this.timestamp = timestamp;
        this.timeValue = timeValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntruderPhotoItem)) {
            return false;
        }
        String other = ((IntruderPhotoItem) o).path;
        return path == null ? other == null : path.equals(other);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
