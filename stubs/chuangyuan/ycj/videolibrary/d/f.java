/* Stand-in for the ExoUserPlayer video library (not served), under the obfuscated names the app uses
   (chuangyuan.ycj.videolibrary.d = video): f = VideoPlayerManager; its f.a_2 (Builder) wires a
   VideoPlayerView, a d_2 (MediaSourceBuilder) and the listeners into a b_2 (ExoUserPlayer):
   a(d_2) = setDataSource, b(j) = addOnWindowListener, b(OnClickListener) = setOnPlayClickListener,
   b(i) = addVideoInfoListener, a(e) = setOnCoverMapImage, k = setPosition, cn = create. */
package chuangyuan.ycj.videolibrary.d;

import android.view.View;

import chuangyuan.ycj.videolibrary.b.e;
import chuangyuan.ycj.videolibrary.b.i;
import chuangyuan.ycj.videolibrary.b.j;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import java.util.ArrayList;
import java.util.List;

public class f {

    public static class a_2 {
        final VideoPlayerView view;
        d_2 dataSource;
        final List<j> windowListeners = new ArrayList<>();
        final List<i> videoInfoListeners = new ArrayList<>();
        View.OnClickListener playClickListener;
        e coverListener;
        long position;

        /** type: the library's player type (gesture/manual); the stand-in plays all alike. */
        public a_2(int type, VideoPlayerView view) {
            this.view = view;
        }

        public a_2 a(d_2 dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public a_2 b(j listener) {
            windowListeners.add(listener);
            return this;
        }

        /** Called when the play button is tapped (instead of starting playback directly). */
        public a_2 b(View.OnClickListener listener) {
            this.playClickListener = listener;
            return this;
        }

        public a_2 b(i listener) {
            videoInfoListeners.add(listener);
            return this;
        }

        public a_2 a(e listener) {
            this.coverListener = listener;
            return this;
        }

        /** Start position (ms) of the next playback. */
        public a_2 k(long position) {
            this.position = position;
            return this;
        }

        /** Builds the player; it shows the cover and waits for bM() (startPlayer) or the play button. */
        public b_2 cn() {
            return new b_2(this);
        }
    }
}
