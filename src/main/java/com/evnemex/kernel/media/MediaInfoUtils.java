/*
 * Builds AndroidPhotoInfo and AndroidVideoInfo records for a file on disk, taking size, path and
 * name from the file and dimensions from the media itself. Both methods report display dimensions,
 * swapping width and height when the video rotation or EXIF orientation is a quarter turn. mediaId
 * is set to -1 in both. The video method returns null on any failure, and the photo method returns
 * null when the image bounds cannot be decoded.
 */
package com.evnemex.kernel.media;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;

import com.evnemex.kernel.model.AndroidPhotoInfo;
import com.evnemex.kernel.model.AndroidVideoInfo;

import java.io.File;
import java.io.IOException;

public class MediaInfoUtils {

    public static final String[] IMAGE_EXTENSIONS = new String[]{"jpeg", "jpg", "png"};

    public static final String[] VIDEO_EXTENSIONS = new String[]{"mp4", "mov"};

    /**
     * Messages from this class appear under the tag KLog_MediaInfoRetriever.
     */
    private static Logger2.TaggedLogger log = Logger2.forTag("MediaInfoRetriever");


    /**
     * Every metadata field is parsed inside the try, so the whole call returns null rather than a
     * partial record in two cases: a missing key, where extractMetadata returns null and parseInt
     * rejects it, or an unreadable file.
     */
    public static AndroidVideoInfo retrieveVideoInfo(File file) {
        log.debug(String.format("retriverVideoInfoFromFile file:%s", file.getAbsolutePath()));
        MediaMetadataRetriever mediaMetadata = new MediaMetadataRetriever();
        AndroidVideoInfo rv = null;
        try {
            mediaMetadata.setDataSource(file.getAbsolutePath());
            final AndroidVideoInfo videoInfo = new AndroidVideoInfo();
            videoInfo.mediaId = -1;
            videoInfo.size = file.length();
            videoInfo.path = file.getPath();
            videoInfo.displayName = file.getName();
            videoInfo.width = Integer.parseInt(mediaMetadata
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoInfo.height = Integer.parseInt(mediaMetadata
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            videoInfo.duration = Long.parseLong(mediaMetadata
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            videoInfo.rotate = Integer.parseInt(mediaMetadata
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));

            // A rotation of 90 or 270 swaps width and height. For example, a 1920x1080 stream with
            // rotation 90 is recorded as 1080x1920, while 0 and 180 keep the stored size.
            if (videoInfo.rotate % 180 != 0) {
                int temp = videoInfo.width;
                videoInfo.width = videoInfo.height;
                videoInfo.height = temp;
            }
            log.debug(String.format("retriverVideoInfoFromFile success.%s", videoInfo.toString()));
            rv = videoInfo;
        } catch (Throwable t) {
            t.printStackTrace();
            log.debug(String.format("retriverVideoInfoFromFile error."));
        } finally {
            // The retriever is released whether parsing succeeded or not. A release failure is
            // printed and does not change the result.
            try {
                mediaMetadata.release();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return rv;
    }

    public static AndroidPhotoInfo retrievePhotoInfo(File file) {
        log.debug(String.format("retriverPhotoInfoFromFile file:%s", file.getAbsolutePath()));
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This bounds-only decode allocates no pixels. When the file is missing or not a decodable
        // image, outWidth and outHeight are not positive, and the check below treats that as
        // failure.
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outHeight > 0 && options.outWidth > 0) {
            final AndroidPhotoInfo photoInfo = new AndroidPhotoInfo();
            photoInfo.mediaId = -1;
            photoInfo.size = file.length();
            photoInfo.path = file.getPath();
            photoInfo.displayName = file.getName();
            photoInfo.width = options.outWidth;
            photoInfo.height = options.outHeight;

            // EXIF orientations 90 and 270 swap the reported size. For example, a 4000x3000 image
            // marked ROTATE_90 is recorded as 3000x4000.
            int orientation = readExifRotation(file.getAbsolutePath());
            if (orientation == 90 || orientation == 270) {
                photoInfo.width = options.outHeight;
                photoInfo.height = options.outWidth;
            }
            log.debug(String.format("retriverPhotoInfoFromFile success.%s,bitmapdegree:%d", photoInfo.toString(),
                MediaInfoUtils.readExifRotation(file.getAbsolutePath())));
            return photoInfo;
        } else {
            log.debug(String.format("retriverPhotoInfoFromFile error."));
            return null;
        }

    }

    /**
     * Uses the same mapping as BitmapUtils.readExifRotation: only the four plain rotation tags map
     * to degrees, and anything else or an IO error yields 0.
     */
    public static int readExifRotation(String path) {
        int sourceRotation = 0;
        try {
            ExifInterface sourceExif = new ExifInterface(path);
            int sourceExifOrientation = sourceExif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);

            switch (sourceExifOrientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    sourceRotation = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    sourceRotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    sourceRotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    sourceRotation = 270;
                    break;
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return sourceRotation;
    }
}
