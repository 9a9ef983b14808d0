package com.quavetia.commonlibrary.photoview;

import android.widget.ImageView;

/**
 * Called when the user taps the photo of a PhotoView. x and y are the tap position inside the
 * displayed picture, each from 0 to 1 (left/top to right/bottom).
 */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
