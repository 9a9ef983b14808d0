/* Stand-in for the ExoUserPlayer video library (not served): lets the app load a cover picture
   into the player's preview image before playback starts. */
package chuangyuan.ycj.videolibrary.listener;

import android.widget.ImageView;

public interface OnCoverMapImageListener {
    void onCoverMap(ImageView coverImage);
}
