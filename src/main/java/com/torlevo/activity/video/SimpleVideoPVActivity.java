/*
 * Plays a single video described by an AndroidVideoInfo from the intent, taking its path directly
 * rather than working through a playlist. onCreate binds the views, then setupPlayer builds the
 * media source and player, disables the previous and next buttons, and wires a menu whose only
 * entry opens a preview dialog. The play-mode toggle is read when playback ends: while it is
 * selected, the player's previous() is called. The lifecycle callbacks forward to the player.
 */
package com.torlevo.activity.video;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import chuangyuan.ycj.videolibrary.listener.OnCoverMapImageListener;
import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.MediaSourceBuilder;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.lanbetec.secret.binding.VideoPlayerLayoutBinding;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.torlevo.activity.BaseBindingActivity;
import com.torlevo.keepsafe.R;
import com.torlevo.model.IntRange;
import com.torlevo.util.DialogUtil;
import com.torlevo.util.MediaUtil;
import com.torlevo.util.PicassoUtils;
import com.torlevo.widget.MenuPopup;
import com.evnemex.kernel.model.AndroidVideoInfo;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SimpleVideoPVActivity extends BaseBindingActivity<VideoPlayerLayoutBinding> implements View.OnClickListener,BaseRecyclerAdapter.OnItemClickListener{

	private ExoUserPlayer playerManager;
	MediaSourceBuilder mediaSource;
	private VideoPlayerView playerView;
	private ImageView playModeButton;
	private ImageView previousButton;
	private ImageView nextButton;
	private MenuPopup popupMenu;
	private String url = "";
	/**
	 * Set from the intent extra in setupPlayer. The title, media URI, cover and details dialog all
	 * come from it.
	 */
	private AndroidVideoInfo videoItem;

	/**
	 * The item goes in as a Serializable extra and is read back with getSerializableExtra.
	 */
	public static void launch(Context context, AndroidVideoInfo videoItem) {
		Intent intent = new Intent(context, SimpleVideoPVActivity.class);
		intent.putExtra("extra_android_video", videoItem);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_simple_video);
		playerView = (VideoPlayerView) findViewById(R.id.exo_play_context_id);
		// initViews must come first, because setupPlayer and setupPlayModeToggle both use the
		// buttons it finds.
		initViews();
		setupPlayer();
		setupPlayModeToggle();
	}

	/**
	 * 播放模式按钮点击事件：切换选中状态
	 */
	private void setupPlayModeToggle() {
		playModeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				playModeButton.setSelected(!playModeButton.isSelected());
			}
		});
	}

	private void initViews() {
		playModeButton = (ImageView) findViewById(R.id.ivPlayMode);
		previousButton = (ImageView) findViewById(R.id.ivPrevious);
		nextButton = (ImageView) findViewById(R.id.ivNext);
	}

	private void setupPlayer() {
		videoItem = (AndroidVideoInfo) getIntent().getSerializableExtra("extra_android_video");
		mediaSource = new MediaSourceBuilder(this, new VideoDataSourceFactory(getApplication()));
		playerView.setTitle(videoItem.displayName);
		// The path is parsed as given, with no backup directory resolution.
		mediaSource.setMediaUri(Uri.parse(videoItem.path));
		// With a single video there is no neighbour, so both buttons are disabled and get no click
		// listener.
		nextButton.setClickable(false);
		nextButton.setImageResource(R.drawable.icon_next_unclick);
		previousButton.setClickable(false);
		previousButton.setImageResource(R.drawable.icon_previous_un_click);
		playerManager = new VideoPlayerManager.Builder(1,playerView)
			.setDataSource(mediaSource)
			.setOnPlayClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					playerManager.startPlayer();
				}
			})
			.addVideoInfoListener(new VideoInfoListener() {
				@Override
				public void onPlayerError(ExoPlaybackException error) {
					
				}

				@Override
				public void isPlaying(boolean playWhenReady) {
				}

				@Override
				public void onPlayStart(long currentPosition) {
				}

				@Override
				public void onLoadingChanged() {

				}

				@Override
				public void onPlayEnd() {
					// The end of playback calls previous() on the player only while the play-mode
					// toggle is selected; otherwise nothing happens here.
					if (playModeButton.isSelected()) {
						playerManager.previous();
					}
				}
			})
			.setOnCoverMapImage(new OnCoverMapImageListener() {
				@Override
				public void onCoverMap(ImageView imageView) {
					// The cover is drawn on every call, since this activity has no auto-play
					// option. It loads through PicassoUtils.loadHttp from the video's path, sized
					// by MediaUtil.fitSize.
					imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					int[] size = MediaUtil.fitSize(videoItem.width, videoItem.height);
					PicassoUtils.loadHttp(videoItem.path, imageView,size[1],size[0], -1);
				}
			})
			.create();
		
		((ImageView) findViewById(R.id.ivMoreMenu)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				List<IntRange> menusList =new ArrayList<>();
				menusList.add(new IntRange(R.string.mv_tip_detail, R.drawable.icon_option_detail));
				popupMenu = new MenuPopup(SimpleVideoPVActivity.this,menusList);
				popupMenu.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener(){
						@Override
						public void onItemClick(RecyclerView.Adapter adapter,Object data, int position) {
							if(popupMenu != null)
								popupMenu.dismiss();
							
							// Position 0 is the only entry, the details dialog.
							if(position == 0)
								DialogUtil.showPreviewDialog(SimpleVideoPVActivity.this,videoItem);
						}
				});
				
				popupMenu.showAtLocation((View) SimpleVideoPVActivity.this.findViewById(R.id.llRoot), Gravity.TOP | Gravity.RIGHT, 0, 0);
				popupMenu.notifyDataSetChanged();
				playerView.hideControllerView();
			}
		});
	}

	public void onResume() {
		super.onResume();
		Log.d("SimpleVideoActivity", "onResume");
		if (playerManager != null) {
			playerManager.onResume();
		}
	}

	/**
	 * Unlike the playlist activity, no playback position is saved on pause.
	 */
	public void onPause() {
		super.onPause();
		Log.d("SimpleVideoActivity", "onPause");
		if (playerManager != null) {
			playerManager.onPause();
		}
	}

	protected void onDestroy() {
		if (playerManager != null) {
			 playerManager.onDestroy();
		}
		
		super.onDestroy();
	}

	public void onConfigurationChanged(Configuration newConfig) {
		playerManager.onConfigurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Finishes only when the player's onBackPressed returns true; super.onBackPressed is not
	 * called.
	 */
	public void onBackPressed() {
		if (playerManager.onBackPressed()) {
			finish();
		}
	}

	/**
	 * No view in this class registers the activity as its click listener, so this body is empty.
	 */
	public void onClick(View view) {
	}

	@Override
	public void onItemClick(RecyclerView.Adapter adapter, Object data, int position) {
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public boolean shouldSetupStatusBar() {
		return false;
	}
}
