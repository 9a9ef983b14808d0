/*
 * Plays a list of videos passed in the intent, one at a time, starting at a given position, with
 * previous and next buttons and a menu to unhide, delete, move or show details of the current
 * video. onCreate reads the extras, binds the views and calls playAt, which releases any existing
 * player and builds a new one for the video at currentIndex. Next and previous save the playback
 * position and then reuse playAt. When a video is unhidden, deleted or moved,
 * removeCurrentAndAdvance drops it from videoList and either replays a neighbour or finishes.
 * currentIndex and videoList are the state all of these share.
 */
package com.torlevo.activity.video;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import chuangyuan.ycj.videolibrary.listener.OnCoverMapImageListener;
import chuangyuan.ycj.videolibrary.listener.OnWindowListener;
import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.MediaSourceBuilder;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.lanbetec.secret.binding.VideoPlayerLayoutBinding;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.torlevo.TorleVoApp;
import com.torlevo.activity.BaseBindingActivity;
import com.torlevo.activity.DirectorySelectorPVActivity;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.keepsafe.R;
import com.torlevo.model.IntRange;
import com.torlevo.util.AppPreferences;
import com.torlevo.util.DialogUtil;
import com.torlevo.util.FileActionDialogs;
import com.torlevo.util.MediaUtil;
import com.torlevo.util.PicassoUtils;
import com.torlevo.util.ToastUtil;
import com.torlevo.widget.MenuPopup;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.d.info.VideoMetaDataItem;
import com.evnemex.kernel.task.BaseTask;
import com.evnemex.kernel.task.MultiMoveTask;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;
import com.evnemex.kernel.media.Logger2;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GVVideoPVActivity extends BaseBindingActivity<VideoPlayerLayoutBinding> implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {

	/**
	 * Rebuilt by every playAt call and null until the first one, which is why the lifecycle
	 * callbacks check it before use.
	 */
	private ExoUserPlayer playerManager;
	MediaSourceBuilder mediaSource;
	private VideoPlayerView playerView;
	/**
	 * Playlist read from the intent extra. It shrinks as videos are unhidden, deleted or moved
	 * away.
	 */
	private List<VideoMetaDataItem> videoList;
	/**
	 * Index into videoList. playAt sets it, and removeCurrentAndAdvance adjusts it after a
	 * removal.
	 */
	private int currentIndex;
	private ImageView playModeButton;
	private ImageView previousButton;
	private ImageView nextButton;
	private TextView indexInfoText;
	private ImageView moreMenuButton;
	/**
	 * Replaced by a new popup on every tap of the more-menu button.
	 */
	private MenuPopup popupMenu;
	/**
	 * Read from the intent before the playlist loads. Only the first playAt receives it; later
	 * calls pass their own value.
	 */
	private boolean autoPlay;

	/**
	 * The list goes into the intent as a Serializable, so callers must pass a serializable List
	 * such as ArrayList. Any exception from startActivity is caught and printed, so a failed
	 * launch returns without an error.
	 */
	public static void launchWithAutoPlay(Context context, List<VideoMetaDataItem> videos, int index, boolean autoPlay) {
		Intent intent = new Intent(context, GVVideoPVActivity.class);
		intent.putExtra("extra_gv_videos", (Serializable) videos);
		intent.putExtra("extra_position", index);
		intent.putExtra("extra_auto_play", autoPlay);
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void launch(Context context, List<VideoMetaDataItem> videos, int index) {
		launchWithAutoPlay(context, videos, index, false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before loadPlaylist, which passes the autoPlay field to the first playAt.
		readAutoPlayExtra(getIntent());
		AnalyticsHelper.recordSimpleEvent("Video_Play");
		
		setContentView(R.layout.activity_simple_video);
		playerView = (VideoPlayerView) findViewById(R.id.exo_play_context_id);
		// initViews must run before loadPlaylist and setupPlayModeToggle, because both use the
		// buttons it looks up.
		initViews();
		loadPlaylist();
		setupPlayModeToggle();
	}

	private void readAutoPlayExtra(Intent intent) {
		autoPlay = intent.getBooleanExtra("extra_auto_play", false);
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
		indexInfoText = (TextView) findViewById(R.id.tvIndexInfo);
		moreMenuButton = (ImageView) findViewById(R.id.ivMoreMenu);
		moreMenuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<IntRange> menuOptions = new ArrayList<>();
				menuOptions.add(new IntRange(R.string.mv_tip_unhide, R.drawable.icon_opt_un_hide));
				menuOptions.add(new IntRange(R.string.mv_directory_delete, R.drawable.icon_opt_delete));
				menuOptions.add(new IntRange(R.string.mv_directory_move, R.drawable.icon_opt_move));
				menuOptions.add(new IntRange(R.string.mv_tip_detail, R.drawable.icon_opt_detail));
				popupMenu = new MenuPopup(GVVideoPVActivity.this, menuOptions);
				popupMenu.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(RecyclerView.Adapter adapter, Object data, int position) {
						if (popupMenu != null)
							popupMenu.dismiss();
						// Positions follow the order of menuOptions: 0 unhide, 1 delete, 2 move, 3
						// details.
						if (position == 0) {
							unhideCurrent();
						} else if (position == 1) {
							deleteCurrent();
						} else if (position == 2) {
							// Move opens the directory selector at the album named by the video's
							// parent path id. Request code 50 must match the check in
							// onActivityResult, which performs the move.
							MetaDataItem parent = TorleVoApp.getKernel().getAlbumByName(videoList.get(currentIndex).getParentPathId());
							DirectorySelectorPVActivity.launchFromActivity(GVVideoPVActivity.this,parent,50);
						} else if (position == 3) {
							DialogUtil.showMediaDialog(GVVideoPVActivity.this,(FileMetaDataItem) videoList.get(currentIndex), false);
						}
					}
				});
				
				popupMenu.showAsDropDown(moreMenuButton);
				popupMenu.notifyDataSetChanged();
				playerView.hideControllerView();
			}
		});
	}

	private void loadPlaylist() {
		// Falls back to the first video when the position extra is absent.
		currentIndex = getIntent().getIntExtra("extra_position", 0);
		videoList = (List<VideoMetaDataItem>) getIntent().getSerializableExtra("extra_gv_videos");
		removeItems(videoList);
		playAt(currentIndex, autoPlay);
	}

	private void playAt(int index, boolean autoPlay) {
		currentIndex = index;
		// The old player is released and reset before its replacement is built below.
		if (playerManager != null) {
			playerManager.releasePlayers();
			playerManager.reset();
		}
		// Example with three videos: index 2 gives hasNext false (3 > 3 fails) and hasPrevious
		// true, and index 0 gives the reverse. A single video disables both buttons. An enabled
		// button gets the activity as its listener, so onClick handles the tap; a disabled one
		// gets a null listener and a greyed icon.
		boolean hasNext = videoList.size() > index + 1;
		nextButton.setClickable(hasNext);
		nextButton.setOnClickListener(hasNext ? this : null);
		nextButton.setImageResource(hasNext ? R.drawable.icon_next : R.drawable.icon_next_unclick);
		boolean hasPrevious = index > 0 && videoList.size() > 1;
		previousButton.setClickable(hasPrevious);
		previousButton.setOnClickListener(hasPrevious ? this : null);
		previousButton.setImageResource(hasPrevious ? R.drawable.icon_previous : R.drawable.icon_previous_un_click);
		playerView.setTitle(videoList.get(index).name);

		mediaSource = new MediaSourceBuilder(this,
				new VideoDataSourceFactory(getApplication()));

		// The file is resolved against the kernel's backup directory and passed as a plain path
		// URI, which the file data source from VideoDataSourceFactory reads.
		File backupDir = TorleVoApp.getKernel().getBackupDir();
		String filePath = videoList.get(index).getTargetFile(backupDir).getAbsolutePath();
		Logger2.logDebug("SimpleVideoActivity", "path==>" + filePath);
		Logger2.logDebug("SimpleVideoActivity", "file_name==>" + videoList.get(index).name);
		mediaSource.setMediaUri(Uri.parse(filePath));
		// Shown one-based, so index 0 of 5 reads 1/5.
		indexInfoText.setText((index + 1) + "/" + videoList.size());

		VideoPlayerManager.Builder playerBuilder = new VideoPlayerManager.Builder(1,playerView).setDataSource(mediaSource).addOnWindowListener(new OnWindowListener() {
			@Override
			public void onCurrentIndex(int windowIndex, int windowCount) {
				Log.d("SimpleVideoActivity", "currentIndex:" + windowIndex + "_windowCount:" + windowCount);
			}
		}).setOnPlayClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				playerManager.startPlayer();
			}
		}).addVideoInfoListener(new VideoInfoListener() {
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

			}
		});

		// Must run before create so the builder starts from the saved position.
		applyResumePosition(playerBuilder);
		
		playerManager = playerBuilder.setOnCoverMapImage(new OnCoverMapImageListener() {

			@Override
			public void onCoverMap(ImageView imageView) {
				// Without auto play, the cover thumbnail is shown in the player
				if (autoPlay == false) {
					imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					// The thumbnail is loaded from the cache by the video's path id, sized by
					// MediaUtil.fitSize from the video's width and height.
					int[] size = MediaUtil.fitSize(videoList.get(index).width,videoList.get(index).height);
				    PicassoUtils.loadCached(videoList.get(index).getPathId(),imageView,size[1], size[0],null, -1);
				}
			}
		}).create();
		// autoPlay here is the method parameter, which shadows the field. Next and previous pass
		// true and start playback at once; the replay after a removal passes false and waits on
		// the cover for the play click.
		if (autoPlay)
			playerManager.startPlayer();
	}
	
	
	/**
	 * Applies the position last saved for this video only when the preference is enabled and the
	 * saved value is above zero; otherwise the builder keeps its default start. It reads
	 * currentIndex, so playAt must set that first, as it does.
	 */
	private void applyResumePosition(VideoPlayerManager.Builder playerBuilder){
		if(!AppPreferences.isVideoLastPlayTimeEnabled()){
			return ;
		}
		
		Long position =AppPreferences.getVideoLastPlayTime(videoList.get(currentIndex).getPathId());  
		if(position <=0){
			
			return ;
		}
		playerBuilder.setPosition(position);
	}

	/**
	 * After confirmation, moves the current video into the album named by its parent path id. When
	 * the task completes, the list advances through removeCurrentAndAdvance.
	 */
	private void unhideCurrent() {
		List<MetaDataItem> list =new ArrayList<>();
		list.add(videoList.get(currentIndex));
		FileActionDialogs.confirmMove(this,list,TorleVoApp.getKernel().getAlbumByName(videoList.get(currentIndex).getParentPathId()),new BaseTask.TaskListener(){

				@Override
				public void onProgress(int position) {
				}

				@Override
				public void onItemResult(boolean success, Object data) {
				}

				@Override
				public void onComplete() {
					removeCurrentAndAdvance();
				}
		});
	}

	private void deleteCurrent() {
		List<MetaDataItem> list = new ArrayList<>();
		list.add(videoList.get(currentIndex));
		// The loading dialog is shown on each progress callback and hidden on completion, before
		// the list advances.
		FileActionDialogs.confirmDelete(this,list,true,new BaseTask.TaskListener(){
				@Override
				public void onProgress(int position) {
					showLoadingDialog();
				}

				@Override
				public void onItemResult(boolean success, Object data) {
				}

				@Override
				public void onComplete() {
					hideLoadingDialog();
					removeCurrentAndAdvance();
				}
		});
	}

	/**
	 * currentIndex still holds the removed position. With three videos, removing index 2 leaves
	 * size 2, so the index steps back to 1; removing index 1 steps back to 0; removing index 0
	 * keeps 0, which now holds the former second video. Removing the only video leaves size 0 with
	 * index 0, so the activity finishes. The replay passes false, so the video shows its cover
	 * instead of starting.
	 */
	private void removeCurrentAndAdvance() {
		videoList.remove(currentIndex);
		trackPrimaryEvent();
		if (currentIndex < 1 || videoList.size() < currentIndex) {
			if (currentIndex == 0 && videoList.size() > 0) {
				currentIndex = 0;
			} else {
				finish();
				return;
			}
		} else {
			currentIndex--;
		}
		playAt(currentIndex, false);
	}

	public void onResume() {
		super.onResume();
		Log.d("SimpleVideoActivity", "onResume");
		if (playerManager != null) {
			playerManager.onResume();
		}
	}

	public void onPause() {
		super.onPause();
		Log.d("SimpleVideoActivity", "onPause");
		if (playerManager != null) {
			// Leaving the player saves the position too, as next/previous do (after a removal empties the list, none).
			if (currentIndex < videoList.size()) AppPreferences.setVideoLastPlayTime(videoList.get(currentIndex).getPathId(),playerManager.getCurrentPosition());
			playerManager.onPause();
		}
	}

	protected void onDestroy() {
		// Hands the possibly shortened list to addItems, paired with the removeItems call in
		// loadPlaylist.
		addItems(videoList);
		if (playerManager != null) {
			 playerManager.onDestroy();
		}

		super.onDestroy();
	}

	public void onConfigurationChanged(Configuration newConfig) {

		// A failure in the player's handler is caught and printed so that
		// super.onConfigurationChanged still runs.
		try {
			playerManager.onConfigurationChanged(newConfig);
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onConfigurationChanged(newConfig);
	}

	public void onBackPressed() {
		// The activity finishes only when the player's onBackPressed returns true;
		// super.onBackPressed is not called.
		if (playerManager.onBackPressed()) {
			finish();
		}
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ivNext:
			// Saves the outgoing video's position first, so applyResumePosition can restore it on
			// return, then starts the next video at once.
			if (currentIndex + 1 < videoList.size()) {
				AppPreferences.setVideoLastPlayTime(videoList.get(currentIndex).getPathId(),playerManager.getCurrentPosition());
				playAt(currentIndex + 1, true);
			}
			break;
		case R.id.ivPrevious:
			// Previous saves the position before its bounds check, which passes for any index from
			// 1 up to the list size.
			AppPreferences.setVideoLastPlayTime(videoList.get(currentIndex).getPathId(),playerManager.getCurrentPosition());
			if (currentIndex > 0 && currentIndex <= videoList.size()) {
				playAt(currentIndex - 1, true);
			}
			break;
		}
	}

	/**
	 * The popup menu uses its own listener, so this interface method has no work.
	 */
	@Override
	public void onItemClick(RecyclerView.Adapter adapter, Object data, int position) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode != RESULT_OK) {
			return;
		}

		// Code 50 is the one the move menu item passes to DirectorySelectorPVActivity. The chosen
		// folder comes back under extra_select_target.
		if (requestCode == 50) {
			moveCurrentToTarget(data);
			ToastUtil.showToast(getString(R.string.mv_tip_moving_is_done));
		}

	}

	/**
	 * Moves only the current video with a MultiMoveTask and advances through
	 * removeCurrentAndAdvance when the task completes.
	 */
	private void moveCurrentToTarget(Intent data) {
		final List<MetaDataItem> list = new ArrayList<>();
		list.add(videoList.get(currentIndex));
		
		DirectoryMetaDataItem toDir = (DirectoryMetaDataItem) data.getSerializableExtra("extra_select_target");
		MultiMoveTask task =new MultiMoveTask(list,toDir);
		task.setListener(new BaseTask.TaskListener() {
			@Override
			public void onProgress(int position) {
			}

			@Override
			public void onItemResult(boolean success, Object data) {
			}

			@Override
			public void onComplete() {
				removeCurrentAndAdvance();
			}
		});
		task.process();
	}

	@Override
	public boolean shouldSetupStatusBar() {
		return false;
	}
}
