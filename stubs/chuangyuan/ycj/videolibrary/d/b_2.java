/* Stand-in for the ExoUserPlayer video library (not served), under the obfuscated names the app uses
   (chuangyuan.ycj.videolibrary.d = video): b_2 = ExoUserPlayer, a manual player that hands playback to the
   served ExoPlayer 2.14.2 (SimpleExoPlayer) and shows it in a VideoPlayerView: bM = startPlayer,
   bL = releasePlayers, bX = getCurrentPosition. */
package chuangyuan.ycj.videolibrary.d;

import android.content.res.Configuration;
import android.view.View;

import chuangyuan.ycj.videolibrary.b.i;
import chuangyuan.ycj.videolibrary.b.j;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class b_2 {
    private final f.a_2 config;
    private final VideoPlayerView view;
    private SimpleExoPlayer player;
    private long startPosition;
    private boolean resumeOnResume;

    b_2(f.a_2 config) {
        this.config = config;
        this.view = config.view;
        this.startPosition = config.position;
        view.showCover(true);
        if (config.coverListener != null) {
            config.coverListener.a(view.getPreviewImage());
        }
        view.setOnPlayButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (b_2.this.config.playClickListener != null) {
                    b_2.this.config.playClickListener.onClick(v);
                } else {
                    bM();
                }
            }
        });
    }

    /** Prepares the media (from the builder's position) and plays it; resumes when already prepared. */
    public void bM() {
        if (player == null) {
            player = new SimpleExoPlayer.Builder(view.getContext()).build();
            player.setVideoTextureView(view.getTextureView());
            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    if (state == Player.STATE_READY && player != null && player.getPlayWhenReady()) {
                        view.showCover(false);
                        for (i l : config.videoInfoListeners) {
                            l.i(player.getCurrentPosition());
                        }
                    } else if (state == Player.STATE_ENDED) {
                        view.showPlayButton(true);
                        for (i l : config.videoInfoListeners) {
                            l.bE();
                        }
                    }
                }

                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                    view.showPlayButton(!playWhenReady);
                    for (i l : config.videoInfoListeners) {
                        l.t(playWhenReady);
                    }
                }

                @Override
                public void onIsLoadingChanged(boolean isLoading) {
                    for (i l : config.videoInfoListeners) {
                        l.bD();
                    }
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    view.showPlayButton(true);
                    for (i l : config.videoInfoListeners) {
                        l.onPlayerError(error);
                    }
                }
            });
            player.setMediaSource(config.dataSource.buildMediaSource());
            player.prepare();
            if (startPosition > 0) {
                player.seekTo(startPosition);
            }
            for (j l : config.windowListeners) {
                l.h(0, 1);
            }
        } else if (player.getPlaybackState() == Player.STATE_ENDED) {
            player.seekTo(0);
        }
        player.setPlayWhenReady(true);
    }

    /** Plays the media again from its start (a single item has no earlier one). */
    public void previous() {
        startPosition = 0;
        if (player != null) {
            player.seekTo(0);
        }
        bM();
    }

    /** Stops and frees the ExoPlayer; a later bM() prepares the media anew. */
    public void bL() {
        if (player != null) {
            startPosition = player.getCurrentPosition();
            player.release();
            player = null;
        }
    }

    /** Back to the state after cn() (create): no player, cover and play button shown, start at 0. */
    public void reset() {
        bL();
        startPosition = 0;
        resumeOnResume = false;
        view.showCover(true);
        view.showPlayButton(true);
    }

    public long bX() {
        return player != null ? player.getCurrentPosition() : startPosition;
    }

    public void onResume() {
        if (player != null && resumeOnResume) {
            player.setPlayWhenReady(true);
        }
        resumeOnResume = false;
    }

    public void onPause() {
        if (player != null) {
            resumeOnResume = player.getPlayWhenReady();
            player.setPlayWhenReady(false);
        }
    }

    public void onDestroy() {
        bL();
    }

    /** The view fills its parent in both orientations, so only a new layout pass is needed. */
    public void onConfigurationChanged(Configuration newConfig) {
        view.requestLayout();
    }

    /** The stand-in has no full-screen mode to leave first: stops playback and lets the screen close. */
    public boolean onBackPressed() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        return true;
    }
}
