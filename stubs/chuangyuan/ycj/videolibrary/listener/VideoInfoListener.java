/* Stand-in for the ExoUserPlayer video library (not served): playback events of an
   ExoUserPlayer. */
package chuangyuan.ycj.videolibrary.listener;

import com.google.android.exoplayer2.ExoPlaybackException;

public interface VideoInfoListener {
    void onPlayerError(ExoPlaybackException error);

    /** The play/pause state changed: true when playing or about to play. */
    void isPlaying(boolean playWhenReady);

    /** Playback started, at the given position (ms). */
    void onPlayStart(long currentPosition);

    /** The player started or stopped loading data. */
    void onLoadingChanged();

    /** The end of the media was reached. */
    void onPlayEnd();
}
