/* Stand-in for the ExoUserPlayer video library (not served): holds the media URI and builds the
   ExoPlayer MediaSource that reads it through the app's DataSource.Factory (DataSourceListener). */
package chuangyuan.ycj.videolibrary.video;

import android.content.Context;
import android.net.Uri;

import chuangyuan.ycj.videolibrary.listener.DataSourceListener;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

public class MediaSourceBuilder {
    private final DataSourceListener listener;
    private Uri uri;

    public MediaSourceBuilder(Context context, DataSourceListener listener) {
        this.listener = listener;
    }

    public void setMediaUri(Uri uri) {
        this.uri = uri;
    }

    MediaSource buildMediaSource() {
        return new ProgressiveMediaSource.Factory(listener.getDataSourceFactory())
                .createMediaSource(MediaItem.fromUri(uri));
    }
}
