/* Stand-in for the ExoUserPlayer video library (not served): its Builder wires a VideoPlayerView,
   a MediaSourceBuilder and the listeners into an ExoUserPlayer. */
package chuangyuan.ycj.videolibrary.video;

import android.view.View;

import chuangyuan.ycj.videolibrary.listener.OnCoverMapImageListener;
import chuangyuan.ycj.videolibrary.listener.OnWindowListener;
import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerManager {

    public static class Builder {
        final VideoPlayerView view;
        MediaSourceBuilder dataSource;
        final List<OnWindowListener> windowListeners = new ArrayList<>();
        final List<VideoInfoListener> videoInfoListeners = new ArrayList<>();
        View.OnClickListener playClickListener;
        OnCoverMapImageListener coverListener;
        long position;

        /** type: the library's player type (gesture/manual); the stand-in plays all alike. */
        public Builder(int type, VideoPlayerView view) {
            this.view = view;
        }

        public Builder setDataSource(MediaSourceBuilder dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public Builder addOnWindowListener(OnWindowListener listener) {
            windowListeners.add(listener);
            return this;
        }

        /** Called when the play button is tapped (instead of starting playback directly). */
        public Builder setOnPlayClickListener(View.OnClickListener listener) {
            this.playClickListener = listener;
            return this;
        }

        public Builder addVideoInfoListener(VideoInfoListener listener) {
            videoInfoListeners.add(listener);
            return this;
        }

        public Builder setOnCoverMapImage(OnCoverMapImageListener listener) {
            this.coverListener = listener;
            return this;
        }

        /** Start position (ms) of the next playback. */
        public Builder setPosition(long position) {
            this.position = position;
            return this;
        }

        /** Builds the player; it shows the cover and waits for startPlayer() or the play button. */
        public ExoUserPlayer create() {
            return new ExoUserPlayer(this);
        }
    }
}
