/*
 * Blurs each loaded image through BitmapBlur as a Picasso transformation.
 */
package com.torlevo.util;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class BlurTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap newBitmap= BitmapBlur.blur(source, 30, true);
        return newBitmap;
    }

    @Override
    public String key() {
        // A constant key makes Picasso treat every instance as the same transformation when
        // caching.
        return "tranformation";
    }

}
