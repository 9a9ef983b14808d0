/*
 * Static helpers that turn video files and image bytes into Bitmaps: grabbing a video frame,
 * reading EXIF orientation as degrees, rotating, downsampled decoding and JPEG encoding.
 * decodeSampledBitmap ties them together: it reads the rotation from the file, decodes bounds
 * only, picks a power-of-two sample size, decodes the pixels, then rotates.
 */
package com.evnemex.kernel.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Returns a frame chosen by the retriever's default, or null when the source cannot be opened
     * or read. Every failure is printed and swallowed, and the retriever is released in all cases.
     */
    public static Bitmap extractVideoFrame(String videoPath) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            bitmap = retriever.getFrameAtTime();

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        return bitmap;
    }

    /**
     * Maps the EXIF orientation tag to 0, 90, 180 or 270 degrees. Mirrored or transposed
     * orientations, a missing tag and an unreadable file all give 0.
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

    /**
     * Builds a new filtered bitmap turned by angle degrees; for 90 or 270 the result's width and
     * height are swapped.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        System.out.println("angle2=" + angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
            bitmap.getHeight(), matrix, true);
    }

    /**
     * Rotation comes from the EXIF data of f, while pixels come from imageData, so f should be the
     * file those bytes were read from. A null f skips rotation.
     */
    public static Bitmap decodeSampledBitmap(File f, byte[] imageData,
                                             int reqWidth, int reqHeight) { // First decode with inJustDecodeBounds=true to check dimensions

        int angle = 0;
        try {
            if (f != null) {
                angle = BitmapUtils.readExifRotation(f.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This bounds-only pass fills outWidth and outHeight without allocating pixels, and
        // calculateInSampleSize needs both values.
        BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth,
            reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0,
            imageData.length, options);
        if (angle > 0) {
            bitmap = rotateBitmap(angle, bitmap);
        }
        return bitmap;
    }

    /**
     * Encodes as JPEG at quality 85 into memory and returns the bytes.
     */
    public static byte[] bitmapToJpeg(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, outputStream);
        return outputStream.toByteArray();
    }

    /**
     * Doubles the factor while both half-dimensions divided by it still reach the request.
     * Example: 4000x3000 with 1000x1000 requested gives halves 2000 and 1500. Factor 1 passes and
     * becomes 2. Then 1500/2 = 750 fails, so 2 is returned and the decode yields 2000x1500.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) >= reqHeight
                && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
