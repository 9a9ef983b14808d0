/* Stand-in for the ExoUserPlayer video library (not served), under the obfuscated names the app uses
   (chuangyuan.ycj.videolibrary.b = listener): e = OnCoverMapImageListener, a = onCoverMap; lets the app
   load a cover picture into the player's preview image before playback starts. */
package chuangyuan.ycj.videolibrary.b;

import android.widget.ImageView;

public interface e {
    void a(ImageView coverImage);
}
