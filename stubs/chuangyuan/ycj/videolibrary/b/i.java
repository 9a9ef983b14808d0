/* Stand-in for the ExoUserPlayer video library (not served), under the obfuscated names the app uses
   (chuangyuan.ycj.videolibrary.b = listener): i = VideoInfoListener, playback events of a d.b_2
   (ExoUserPlayer): t = isPlaying, i = onPlayStart, bD = onLoadingChanged, bE = onPlayEnd. */
package chuangyuan.ycj.videolibrary.b;

import com.google.android.exoplayer2.ExoPlaybackException;

public interface i {
    void onPlayerError(ExoPlaybackException error);

    /** The play/pause state changed: true when playing or about to play. */
    void t(boolean playWhenReady);

    /** Playback started, at the given position (ms). */
    void i(long currentPosition);

    /** The player started or stopped loading data. */
    void bD();

    /** The end of the media was reached. */
    void bE();
}
