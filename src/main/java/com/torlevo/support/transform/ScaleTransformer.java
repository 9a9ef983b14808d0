package com.torlevo.support.transform;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Shrinks bitmaps to a fixed width, keeps the aspect ratio, and never enlarges.
 */
public class ScaleTransformer implements Transformation {
    private int targetWidth;

    public ScaleTransformer(int targetWidth) {
        this.targetWidth = targetWidth;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        if (source == null) {
            return source;
        }

        // If width of the source is smaller than the target width, we need not scale.
        if (source.getWidth() < targetWidth) {
            return source;
        }

        // Scale the bitmap to target width and proportional height.
        double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
        // For example, a 2000×1500 source with target 500 has ratio 0.75, so height is 375.
        // Fractions are cut off, and a very wide image can reach 0 and is then kept.
        int targetHeight = (int) (targetWidth * aspectRatio);
        if (targetHeight == 0 || targetWidth == 0) {
            return source;
        }
        Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
        // A bitmap already at the target width may come back as the source itself, so the source
        // is recycled only when a new one was made.
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        return "ScaleTransformer" + targetWidth;
    }
}
