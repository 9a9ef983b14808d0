/*
 * Plays one video whose file path comes from the extra_video_path intent extra, in a full-screen
 * VideoView with a MediaController and the action bar hidden. Playback starts in onStart. onPause
 * saves the position and stops playback, and onResume reloads the path and seeks back to that
 * position. The view stays black until the first frame renders. A play button appears when
 * playback completes and restarts the video when tapped.
 */
package com.torlevo.activity.fileselector;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.torlevo.activity.BaseTitledActivity;
import com.torlevo.keepsafe.R;

/**
 * 功能：视频播放
 */
public class PictureVideoPlayPVActivity extends BaseTitledActivity implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, View.OnClickListener {
    private MediaController mediaController;
    private VideoView videoView;
    private ImageView btn_play, iv_left_back;
    private String videoPath = "";
    /**
     * -1 means no saved position; a value of 0 or more is the playback position in milliseconds
     * saved by onPause.
     */
    private int mPositionWhenPaused = -1;

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.picture_activity_video_play;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        getSupportActionBar().hide();
        videoPath = getIntent().getStringExtra("extra_video_path");
        iv_left_back = (ImageView) findViewById(R.id.picture_left_back);
        videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setBackgroundColor(Color.BLACK);
        btn_play = (ImageView) findViewById(R.id.iv_play);
        mediaController = new MediaController(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnPreparedListener(this);
        videoView.setMediaController(mediaController);
        iv_left_back.setOnClickListener(this);
        btn_play.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        // 开始播放视频
        videoView.setVideoPath(videoPath);
        videoView.start();
        super.onStart();
    }

    @Override
    public void onPause() {
        mPositionWhenPaused = videoView.getCurrentPosition();
        videoView.stopPlayback();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The view references are cleared so they no longer point at views after destroy;
        // onCompletion checks btn_play for null for this reason.
        mediaController = null;
        videoView = null;
        btn_play = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // On first launch the field is still -1, so only onStart's playback runs.
        if (mPositionWhenPaused >= 0) {
            videoView.setVideoPath(videoPath);
            videoView.seekTo(mPositionWhenPaused);
            videoView.start();
            mPositionWhenPaused = -1;
        }
        super.onResume();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (null != btn_play) {
            btn_play.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.picture_left_back) {
            finish();
        } else if (id == R.id.iv_play) {
            // Resumes or restarts playback and hides the button until the next completion shows it
            // again.
            videoView.start();
            btn_play.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Only the audio service is fetched from the application context, so the AudioManager is
        // not tied to this activity's context; every other service comes from the wrapped base
        // context.
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        // Returning false tells MediaPlayer the error was not handled, so it goes on to call
        // onCompletion, which shows the play button.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    // The black background is cleared only when the first video frame renders, so
                    // no empty frame shows before then; returning true marks the event as handled.
                    videoView.setBackgroundColor(0x00000000);
                    return true;
                }
                return  false;
            }
        });
    }



}
