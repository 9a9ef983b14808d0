/* Stand-in for the ExoUserPlayer video library (not served), under the obfuscated names the app uses
   (chuangyuan.ycj.videolibrary.d = video): d_2 = MediaSourceBuilder, d = setMediaUri; holds the media URI
   and builds the ExoPlayer MediaSource that reads it through the app's DataSource.Factory (b.b_2). */
package chuangyuan.ycj.videolibrary.d;

import android.content.Context;
import android.net.Uri;

import chuangyuan.ycj.videolibrary.b.b_2;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

public class d_2 {
    private final b_2 listener;
    private Uri uri;

    public d_2(Context context, b_2 listener) {
        this.listener = listener;
    }

    public void d(Uri uri) {
        this.uri = uri;
    }

    MediaSource buildMediaSource() {
        return new ProgressiveMediaSource.Factory(listener.bs())
                .createMediaSource(MediaItem.fromUri(uri));
    }
}
