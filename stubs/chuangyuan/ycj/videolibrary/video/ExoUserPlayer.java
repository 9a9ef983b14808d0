/* Stand-in for the ExoUserPlayer video library (not served): a manual player that hands playback
   to the served ExoPlayer 2.14.2 (SimpleExoPlayer) and shows it in a VideoPlayerView. */
package chuangyuan.ycj.videolibrary.video;

import android.content.res.Configuration;
import android.view.View;

import chuangyuan.ycj.videolibrary.listener.OnWindowListener;
import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class ExoUserPlayer {
    private final VideoPlayerManager.Builder config;
    private final VideoPlayerView view;
    private SimpleExoPlayer player;
    private long startPosition;
    private boolean resumeOnResume;

    ExoUserPlayer(VideoPlayerManager.Builder config) {
        this.config = config;
        this.view = config.view;
        this.startPosition = config.position;
        view.showCover(true);
        if (config.coverListener != null) {
            config.coverListener.onCoverMap(view.getPreviewImage());
        }
        view.setOnPlayButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ExoUserPlayer.this.config.playClickListener != null) {
                    ExoUserPlayer.this.config.playClickListener.onClick(v);
                } else {
                    startPlayer();
                }
            }
        });
    }

    /** Prepares the media (from the builder's position) and plays it; resumes when already prepared. */
    public void startPlayer() {
        if (player == null) {
            player = new SimpleExoPlayer.Builder(view.getContext()).build();
            player.setVideoTextureView(view.getTextureView());
            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    if (state == Player.STATE_READY && player != null && player.getPlayWhenReady()) {
                        view.showCover(false);
                        for (VideoInfoListener l : config.videoInfoListeners) {
                            l.onPlayStart(player.getCurrentPosition());
                        }
                    } else if (state == Player.STATE_ENDED) {
                        view.showPlayButton(true);
                        for (VideoInfoListener l : config.videoInfoListeners) {
                            l.onPlayEnd();
                        }
                    }
                }

                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                    view.showPlayButton(!playWhenReady);
                    for (VideoInfoListener l : config.videoInfoListeners) {
                        l.isPlaying(playWhenReady);
                    }
                }

                @Override
                public void onIsLoadingChanged(boolean isLoading) {
                    for (VideoInfoListener l : config.videoInfoListeners) {
                        l.onLoadingChanged();
                    }
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    view.showPlayButton(true);
                    for (VideoInfoListener l : config.videoInfoListeners) {
                        l.onPlayerError(error);
                    }
                }
            });
            player.setMediaSource(config.dataSource.buildMediaSource());
            player.prepare();
            if (startPosition > 0) {
                player.seekTo(startPosition);
            }
            for (OnWindowListener l : config.windowListeners) {
                l.onCurrentIndex(0, 1);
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
        startPlayer();
    }

    /** Stops and frees the ExoPlayer; a later startPlayer() prepares the media anew. */
    public void releasePlayers() {
        if (player != null) {
            startPosition = player.getCurrentPosition();
            player.release();
            player = null;
        }
    }

    /** Back to the state after create(): no player, cover and play button shown, start at 0. */
    public void reset() {
        releasePlayers();
        startPosition = 0;
        resumeOnResume = false;
        view.showCover(true);
        view.showPlayButton(true);
    }

    public long getCurrentPosition() {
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
        releasePlayers();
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
