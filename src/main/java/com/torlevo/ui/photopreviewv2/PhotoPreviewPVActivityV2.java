/*
 * Shows a list of media items in a full-screen ViewPager that starts at a chosen item and lets the
 * user page, run a slide show, and move, delete or unhide the shown item. start() puts the list in
 * a static field; onCreate copies it, builds pageItems in list order around the chosen item with a
 * fragment per entry in mFragments, then has the presenter report back through onItemsChanged,
 * which attaches the adapter and jumps to the chosen page. pageItems and mFragments are filled
 * together, so a pager index selects the same entry in both. The top selector and bottom bar fade
 * in and out through animateControls, while the slide show is driven by AutoPlayViewPager and the
 * stop-page widget. Move, delete and unhide each run one kernel task on the current item and
 * finish the activity when it completes.
 */
package com.torlevo.ui.photopreviewv2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.lanbetec.secret.binding.PhotoPreviewBindingBase;
import com.torlevo.TorleVoApp;
import com.torlevo.activity.BaseBindingActivity;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.appstate.PrefManager;
import com.torlevo.model2.User;
import com.torlevo.keepsafe.R;
import com.torlevo.util.ToastUtil;
import com.torlevo.util.DialogUtil;
import com.torlevo.util.DisplayUtils;
import com.torlevo.ui.directoryselector.SelectDirectoryPVActivity;
import com.torlevo.ui.photopreviewv2.fragment.NewPhotoViewerFragment;
import com.torlevo.ui.photopreviewv2.fragment.VideoViewerFragment;
import com.torlevo.ui.photopreviewv2.widget.AutoBrowserSettingWidget;
import com.torlevo.ui.photopreviewv2.widget.AutoPlayViewPager;
import com.torlevo.ui.photopreviewv2.widget.BottomWidget;
import com.torlevo.ui.photopreviewv2.widget.FixedDurationScroller;
import com.torlevo.ui.photopreviewv2.widget.PauseAndPlayWidget;
import com.torlevo.ui.photopreviewv2.widget.PhotoPreviewMoreWidget;
import com.torlevo.ui.photoviewer.PhotoOperations;
import com.torlevo.widget2.DeleteAttentionWidget;
import com.torlevo.widget2.UnhideAttentionWidget;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.GifMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.d.info.VideoMetaDataItem;
import com.evnemex.kernel.task.BaseTask;
import com.evnemex.kernel.task.MultiMoveTask;
import com.evnemex.kernel.task.MultiRecycleTask;
import com.evnemex.kernel.task.MultiRestoreTask;
import com.ToxicBakery.viewpager.transforms.DefaultTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts as the presenter's callback: onItemsChanged attaches the pager adapter and
 * onOperationFinished reports a finished cover operation.
 */
public class PhotoPreviewPVActivityV2 extends BaseBindingActivity<PhotoPreviewBindingBase> implements PhotoOperations.PhotoOperationCallback {

	/**
	 * The list travels through a static field, not the Intent, so it must be set before the
	 * activity is created; only the start index goes into the extras.
	 */
	public static void start(Context context, List<MetaDataItem> photoList, int position) {
		sharedPhotoList = photoList;
		Intent intent = new Intent(context, PhotoPreviewPVActivityV2.class);
		intent.putExtra(INTENT_KEY_INT_POSITION, position);
		context.startActivity(intent);
	}

	/**
	 * Built lazily by the first startSlideShow and reused after that, so the pager's scroller is
	 * replaced only once.
	 */
	FixedDurationScroller slideShowController;
	/**
	 * Recreated on each click of the more-menu button; onPageSelected dismisses it when a GIF page
	 * is selected while it is still showing.
	 */
	PhotoPreviewMoreWidget setCoverDialog;
	/**
	 * A private copy of the shared list; photoList.indexOf of a page item gives its number in the
	 * "n/total" indicator.
	 */
	private List<MetaDataItem> photoList = new ArrayList<>();
	/**
	 * One entry per pager page: a media item, or an Integer used as a wallpaper index. Built once
	 * in initViews and indexed by the pager's current item.
	 */
	private List<Object> pageItems = new ArrayList<>();
	private PhotoPagerAdapter pagerAdapter;
	private PhotoOperations.PhotoOperationTask presenter;
	private MetaDataItem currentPhoto;
	private static final Logger logger = LoggerFactory.getLogger("PhotoPreviewActivityV2");
	/**
	 * Static, so every instance and every later start() sees the last list passed in.
	 */
	private static List<MetaDataItem> sharedPhotoList;
	/**
	 * True from animateControls' start until its onAnimationEnd; toggleControls ignores taps while
	 * it is set so fades do not overlap.
	 */
	private boolean mAnimating = false;
	/**
	 * File names of .jpg images in the app's wallpaper folder, shuffled, that Integer page entries
	 * index modulo its size.
	 */
	private List<String> wallpaperNames = new ArrayList();
	/**
	 * Fragments in the same order as pageItems; the adapter receives this list, so index i is page
	 * i.
	 */
	private List<Fragment> mFragments = new ArrayList<>();
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// Runs before super.onCreate and before initViews, because initViews needs photoList,
		// currentPhoto and wallpaperNames filled in.
		readIntent(getIntent());
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		initViews();
		// The presenter has to exist before loadPhotos, which goes through it and is expected to
		// call back into onItemsChanged.
		initPresenter();
		loadPhotos();
	}
	private void resetPageTransformer() {
		// Puts back the pager's normal page transition after a slide show has set a style-specific
		// one.
		binding.previewPager.setPageTransformer(false, new DefaultTransformer());
	}

	private void showSlideShowSettings() {
		final AutoBrowserSettingWidget settingWidget = new AutoBrowserSettingWidget(mActivity);
		settingWidget.setOnActionListener(new AutoBrowserSettingWidget.OnSettingActionListener() {
			@Override
			public void onStartClicked() {
				settingWidget.dismiss();
				// Passing true also fades out the controls so the slide show runs full screen.
				startSlideShow(true);
			}

			@Override
			public void onCloseClicked() {
				settingWidget.dismiss();
			}
		});
		settingWidget.show();
		AnalyticsHelper.recordSimpleEvent("SlideShow_SetingAlert_Show");
	}
	private void setStopPageVisible(boolean visible) {
		binding.pauseAndPlayWidget.setVisibility(visible ? View.VISIBLE : View.GONE);
		if (visible) {
			AnalyticsHelper.recordSimpleEvent("SlideShow_StopPage_Show");
		}
	}
	private void startSlideShow(boolean animate) {
		if (slideShowController == null) {
			// Swapping in this scroller gives the pager a fixed page-slide duration during auto
			// play.
			slideShowController = new FixedDurationScroller(this);
			slideShowController.replaceViewPagerScroller(binding.previewPager);
		}
		// Style index, time gap and loop flag all come from the stored slide-show preferences,
		// which the settings widget is presumed to edit.
		int styleIndex = PrefManager.getInstance().getAutoBrowserPref().getStyleIndex();
		ViewPager.PageTransformer pageTransformer = AutoBrowserSettingWidget.createPageTransformer(styleIndex);
		binding.previewPager.setPageTransformer(false, pageTransformer);
		int timeGap = PrefManager.getInstance().getAutoBrowserPref().getTimeGap();
		boolean loopPlayback = PrefManager.getInstance().getAutoBrowserPref().getLoopPlayBack();
		// The page count includes any wallpaper pages, so the auto player walks every pager page,
		// not just the media items.
		binding.previewPager.startAutoPlay(timeGap, pagerAdapter.getCount(), loopPlayback);
		if (animate) {
			animateControls(false, true, true);
		}
	}
	private void loadWallpapers() {
		File wallPaperDir = new File(getFilesDir(), "wallpaper");
		// A missing folder or a null listFiles result leaves wallpaperNames empty.
		if (wallPaperDir.exists()) {
			File[] walls = wallPaperDir.listFiles();
			if (walls != null)
				for (File f : walls) {
					// Matches only on the name's ending, so any name ending in "jpg" counts, with
					// or without a dot.
					if (f.getName().endsWith("jpg")) {
						wallpaperNames.add(f.getName());
						logger.info("add File:{}", f.getName());
					}
				}
		}
		if (wallpaperNames.size() > 1) {
			Collections.shuffle(wallpaperNames);
		}
	}
	private void readIntent(Intent intent) {
		// With no shared list the activity finishes, but onCreate still goes on to build views.
		if (sharedPhotoList == null) {
			finish();
			return;
		}
		int position = intent.getIntExtra(INTENT_KEY_INT_POSITION, 0);
		// Copies the entries into this activity's own list; position must be a valid index or
		// get() throws.
		photoList.addAll(sharedPhotoList);
		currentPhoto = photoList.get(position);
		loadWallpapers();
	}

	private static final String INTENT_KEY_INT_POSITION = "INTENT_KEY_INT_POSITION";

	private void initPresenter() {
		presenter = new PhotoOperations.PhotoOperationTask();
		presenter.attach(this, this);
	}

	private void adjustBottomMargin() {
		// The window is set to a translucent navigation bar, so the bottom bar is lifted by the
		// bar's height when one is present, or by 0 otherwise.
		int bottomMargin = DisplayUtils.hasNavigationBar(mActivity) ? DisplayUtils.getNavigationBarHeight(mActivity) : 0;
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.bottomBar.getLayoutParams();
		layoutParams.bottomMargin = bottomMargin;
		binding.bottomBar.setLayoutParams(layoutParams);
	}
	private void initViews() {
		setContentView(R.layout.activity_gv_photo_preview);
		binding.previewPager.setOnActionListener(
				autoPlayListener);
		binding.pauseAndPlayWidget.setOnActionListener(stopPageListener);
		binding.bottomWidget.setonActionListener(bottomWidgetListener);
		binding.moreMenuView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setCoverDialog = new PhotoPreviewMoreWidget(mActivity);
				setCoverDialog.setOnActionListener(new PhotoPreviewMoreWidget.OnMoreActionListener() {
					@Override
					public void onMoreOptionClicked() {
						setCoverDialog.dismiss();
						// The cast assumes a GIF page, which holds because onPageSelected shows
						// moreMenuView only on GifMetaDataItem pages.
						GifMetaDataItem dataItem = (GifMetaDataItem) pageItems
								      .get(binding.previewPager.getCurrentItem());
						presenter.addPhotoToDirectory(dataItem);
						AnalyticsHelper.recordSimpleEvent("PhotoDisplay_SetCover_Clicked");
					}
				});
				setCoverDialog.showPopup(binding.moreMenuView);
			}
		});
		binding.backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PhotoPreviewPVActivityV2.this.onBackPressed();
			}
		});
		pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
		// Collects neighbours outward from the start item: left holds the items before it, nearest
		// first, and right holds the items after it. For a list of size 5 with the start at index
		// 2, left is [1, 0] and right is [3, 4].
		if (photoList != null) {
			int currentIndex = photoList.indexOf(currentPhoto);
			List<MetaDataItem> left = new ArrayList();
			List<MetaDataItem> right = new ArrayList();
			int lIndex = currentIndex - 1;
			int rIndex = currentIndex + 1;
			// The loop goes on while either side has items left, so lists with the start near one
			// end still collect every item.
			while ((lIndex >= 0) || (rIndex <= photoList.size() - 1)) {
				if (lIndex >= 0) {
					left.add(photoList.get(lIndex));
				}
				if (rIndex <= photoList.size() - 1) {
					right.add(photoList.get(rIndex));
				}
				lIndex--;
				rIndex++;
			}
			int gapCount = PrefManager.getInstance().getConfigPref().getWallpaperGapCount();
			List<Object> filledLeftList = new ArrayList();
			List<Object> filledRightList = new ArrayList();
      // VIP users never get wallpaper pages, and shouldShowAdAt returning false means no Integer
      // page is added for anyone.
      boolean isVip = User.isCurrentUserVip(mActivity);
			logger.info("WallPaperGapCount ：{},isVip:{},WallPaperCount:{}", gapCount, isVip, wallpaperNames.size());
			for (int count = 0; count < left.size(); count++) {
				MetaDataItem phoneData = left.get(count);
				filledLeftList.add(phoneData);
				if (!isVip && shouldShowAdAt(count)) {
					// Wallpaper index from the distance to the start page. With currentIndex 5,
					// count 0 and gapCount 3 it is ((5 - 0 + 1) / 3) % 3 = 2, and later taken
					// modulo the wallpaper count.
					int wallpaperIndex = ((currentIndex - count + 1) / gapCount) % gapCount;
					filledLeftList.add(Integer.valueOf(wallpaperIndex));
				}
			}
			for (int count = 0; count < right.size(); count++) {
				MetaDataItem phoneData = right.get(count);
				filledRightList.add(phoneData);

				if (!isVip && shouldShowAdAt(count)) {
					int wallpaperIndex = ((currentIndex + count + 1) / gapCount) % gapCount;
					filledRightList.add(wallpaperIndex);
				}
			}

			// Reversing left puts it back in list order, so with no wallpaper pages the result is
			// [0, 1, start, 3, 4], which is the original order.
			Collections.reverse(filledLeftList);
			for (Object data : filledLeftList) {
				pageItems.add(data);
			}
			pageItems.add(currentPhoto);
			for (Object data : filledRightList) {
				pageItems.add(data);
			}
			// Makes one fragment per page entry by runtime type: GIF items open a photo viewer on
			// their backup file, video items a video viewer, and Integers a wallpaper page. A null
			// entry adds nothing, which would shift mFragments against pageItems.
			for (Object data : pageItems) {
				if (data == null){

				}else if (data instanceof GifMetaDataItem){
          NewPhotoViewerFragment newFragment = NewPhotoViewerFragment.newInstance(((GifMetaDataItem) data)
                  .getTargetFile(TorleVoApp.getKernel().getBackupDir()).getAbsolutePath(),
                  (GifMetaDataItem) data);
          mFragments.add(newFragment);
        }else if (data instanceof VideoMetaDataItem){
          VideoViewerFragment newVideos =  VideoViewerFragment.newInstance((VideoMetaDataItem) data);
          mFragments.add(newVideos);
        }else if(data instanceof Integer){
          Integer imgIndex = (Integer) data;
          // Wraps the stored index by the number of wallpaper files, so for example index 5 with 3
          // files picks file 2.
          imgIndex = imgIndex % wallpaperNames.size();
          String imageName = wallpaperNames.get(imgIndex);
          PhotoAdditionFragment additionFragment = PhotoAdditionFragment.newInstance(imageName);
          mFragments.add(additionFragment);
        }
			}

		}
		pagerAdapter.setFragments(mFragments);
		binding.previewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				try {
					// Reads the pager's current item rather than the callback's position, and
					// catches exceptions so a failing page update is only logged.
					PhotoPreviewPVActivityV2.this.onPageSelected(binding.previewPager.getCurrentItem());
				} catch (Exception e) {
					logger.warn("onPageSelected Exception", e);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		adjustBottomMargin();
	}

	AutoPlayViewPager.OnActionListener autoPlayListener = new AutoPlayViewPager.OnActionListener() {
		@Override
		public void onAutoPlayPaused() {
			// Both a pause and the natural end of auto play bring up the stop-page widget, which
			// offers to continue or close.
			setStopPageVisible(true);
		}

		@Override
		public void onAutoPlayFinished() {
			setStopPageVisible(true);
		}

		@Override
		public void onAutoPlayStart() {

		}

		@Override
		public void onPageChanged(int pageIndex) {

		}
	};

	PauseAndPlayWidget.PauseAndPlayActionListener stopPageListener = new PauseAndPlayWidget.PauseAndPlayActionListener() {
		@Override
		public void onCloseClicked() {
			setStopPageVisible(false);
			// Brings back the controls hidden at slide-show start; toggleControls runs after the
			// widget is hidden because it does nothing while the widget is visible.
			toggleControls();
			AnalyticsHelper.recordSimpleEvent("SlideShow_StopPage_Exit_Clicked");
			allowScreenOff();
			resetPageTransformer();
		}

		@Override
		public void onPlayPauseClicked() {
			setStopPageVisible(false);
			// Starts again without animating, since the controls are still hidden from the first
			// start.
			startSlideShow(false);
			AnalyticsHelper.recordSimpleEvent("SlideShow_StopPage_Continue_Clicked");
		}
	};
	BottomWidget.BottomActionListener bottomWidgetListener = new BottomWidget.BottomActionListener() {
		@Override
		public void onFullScreenClicked() {
			showSlideShowSettings();
			AnalyticsHelper.recordSimpleEvent("SlideShow_Entrance_Clicked");
			// Keeps the screen awake as soon as the settings dialog opens; allowScreenOff is
			// called only when the stop page is closed.
			keepScreenOn();
		}

		@Override
		public void onPrevClicked() {
			// Each action below works only when the current page is a media item; wallpaper pages
			// still record the event but do nothing.
			Object dataItem = pageItems.get(binding.previewPager.getCurrentItem());
			if (dataItem instanceof FileMetaDataItem){
				FileMetaDataItem item = (FileMetaDataItem) dataItem;
				DirectoryMetaDataItem directory = (DirectoryMetaDataItem) TorleVoApp.getKernel().getAlbumByName(item.parentPathId);
				// Request code 50 brings the chosen folder back to onActivityResult, which moves
				// the current item there.
				SelectDirectoryPVActivity.start(mActivity, directory, 50);
			}
			AnalyticsHelper.recordSimpleEvent("PhotoDisplay_TranslatePic_Clicked");
		}

		@Override
		public void onNextClicked() {
			Object dataItem = pageItems.get(binding.previewPager.getCurrentItem());
			if (dataItem instanceof FileMetaDataItem){
				FileMetaDataItem item = (FileMetaDataItem) dataItem;
				DialogUtil.showMediaDialog(PhotoPreviewPVActivityV2.this, item,false);
			}
			AnalyticsHelper.recordSimpleEvent("PhotoDisplay_Info_Clicked");
		}

		@Override
		public void onEditClicked() {
			if (pageItems.get(binding.previewPager.getCurrentItem()) instanceof FileMetaDataItem) {
				deletePhoto();
			}
			AnalyticsHelper.recordSimpleEvent("PhotoDisplay_Delete_Clicked");
		}

		@Override
		public void onDeleteClicked() {
			if (pageItems.get(binding.previewPager.getCurrentItem()) instanceof FileMetaDataItem) {
				unhidePhoto();
			}
			AnalyticsHelper.recordSimpleEvent("PhotoDisplay_Unhide_Clicked");
		}
	};

	private void setImmersiveUi() {
		int uiOptions;
		// KitKat and later use sticky immersive mode so the bars hide again after a swipe; older
		// versions dim the bars with low profile instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				          | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				          | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
				          | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
				          | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		} else {
			uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				          | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				          | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				          | View.SYSTEM_UI_FLAG_FULLSCREEN
				          | View.SYSTEM_UI_FLAG_LOW_PROFILE;
		}
		getWindow().getDecorView().setSystemUiVisibility(uiOptions);
	}
	private void keepScreenOn() {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	private void allowScreenOff() {
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	private void setLayoutFullscreen() {
		// Keeps the layout drawn behind the system bars but shows them again, for use while the
		// controls are visible.
		int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
			                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
			                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
		getWindow().getDecorView().setSystemUiVisibility(uiOptions);
	}
	public void toggleControls() {
		// Taps are ignored while the slide-show stop page is showing.
		if (binding.pauseAndPlayWidget.getVisibility() == View.VISIBLE) {
			return;
		}
    int currentItem = binding.previewPager.getCurrentItem();
    Fragment fragment = mFragments.get(currentItem);
    // On a wallpaper page only the top selector is faded; the bottom bar was already set to GONE
    // by updatePageIndicator.
    boolean ad = fragment instanceof PhotoAdditionFragment;

    if (!mAnimating) {
      boolean visible = isControlsVisible();
      if (visible) {
         animateControls(false, true,  !ad);
      } else {
        animateControls(true, true, !ad);
        AnalyticsHelper.recordSimpleEvent("PhotoDisplay_FunctionBar_Show");
      }
    }
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Passes the pause to the auto-play pager so auto play stops with the activity.
		binding.previewPager.onPause();
	}
	private boolean isControlsVisible() {
		return binding.selectorLayout.getVisibility() == View.VISIBLE;

	}
	/**
	 * Fades the top selector layout and the bottom bar together: alpha 1 to 0 when hiding, 0 to
	 * 1 when showing.
	 */
	private void animateControls(boolean show, final boolean showSelector, final boolean showBottom) {
		// When showing, the views are made visible before the fade so the 0-to-1 alpha change can
		// be seen. When hiding, they become GONE only at the end; a view not named by the flags
		// fades to alpha 0 but stays VISIBLE.
		float fromAlpha;
		float toAlpha;
		if (!show) {
			fromAlpha = 1;
			toAlpha = 0;
		} else {
			if (showSelector) {
				binding.selectorLayout.setVisibility(View.VISIBLE);
			}
			if (showBottom) {
				binding.bottomBar.setVisibility(View.VISIBLE);
			}
			fromAlpha = 0;
			toAlpha = 1;
		}
		ObjectAnimator selectorFade = ObjectAnimator.ofFloat(binding.selectorLayout, "alpha",
				fromAlpha, toAlpha);
		ObjectAnimator bottomBarFade = ObjectAnimator.ofFloat(binding.bottomBar, "alpha", fromAlpha, toAlpha);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.setDuration(300);
		animatorSet.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				mAnimating = false;
				if (show) {
					if (showSelector) {
						binding.selectorLayout.setVisibility(View.VISIBLE);
					}
					if (showBottom) {
						binding.bottomBar.setVisibility(View.VISIBLE);
					}
					// The system bars follow the controls: shown together via setLayoutFullscreen,
					// hidden together via setImmersiveUi.
					setLayoutFullscreen();
				} else {
					if (showSelector) {
						binding.selectorLayout.setVisibility(View.GONE);
					}
					if (showBottom) {
						binding.bottomBar.setVisibility(View.GONE);
					}
					setImmersiveUi();
				}
			}
		});
		animatorSet.playTogether(selectorFade, bottomBarFade);
		animatorSet.start();
		// Set after start(), so a tap arriving during the 300 ms fade is dropped by
		// toggleControls.
		mAnimating = true;
	}
	private void onPageSelected(int position) {
		int currentItem = binding.previewPager.getCurrentItem();
    // Leaving the start page hides any visible controls, while selecting the start page itself,
    // including the first call from onItemsChanged, leaves them as they are.
    int firstIndex = pageItems.indexOf(currentPhoto);
    boolean visible = isControlsVisible();
    if (visible) {
      if (currentItem != firstIndex) {
         animateControls(false, true, true);
      }

    }

		Object dataItem = pageItems.get(currentItem);
		if (dataItem instanceof FileMetaDataItem){
			updatePageIndicator();
			// position is a pager index used directly as a photoList index, so it names the right
			// photo only while pageItems and photoList line up.
			markPhotoViewed(position);
			AnalyticsHelper.recordSimpleEvent("Photo_Display");
			if (position == photoList.size() - 1) {
				AnalyticsHelper.recordSimpleEvent("Gallery_LastPhoto");
			}
			boolean isGif = dataItem instanceof GifMetaDataItem;
			if (isGif){
				binding.moreMenuView.setVisibility(View.VISIBLE);
				if (setCoverDialog != null && setCoverDialog.isShowing())
					setCoverDialog.dismiss();
			}else{
				binding.moreMenuView.setVisibility(View.GONE);
			}
			if (isGif){
				NewPhotoViewerFragment newFragment = (NewPhotoViewerFragment) mFragments.get(currentItem);
				// Calls the GIF fragment's emptyHook each time its page is selected.
				newFragment.emptyHook();
			}
		}else{
			updatePageIndicator();
			AnalyticsHelper.recordSimpleEvent("Photo_Display_ShouldShow_Ad");
			Fragment fragment = null;
			// Checks position against the fragment count before indexing by currentItem, and falls
			// through with null when it is out of range.
			if(position < mFragments.size()){
				fragment = mFragments.get(currentItem);
			}
			if (fragment instanceof PhotoAdditionFragment){
				PhotoAdditionFragment wallFragment = (PhotoAdditionFragment) fragment;
				wallFragment.onPageSelected(position);
			}
			binding.moreMenuView.setVisibility(View.GONE);
		}
	}
	void updatePageIndicator() {
		int currentItem = binding.previewPager.getCurrentItem();
		Object dataItem = pageItems.get(currentItem);
		if (dataItem instanceof FileMetaDataItem){
			// Shows a 1-based number among media items only: a photo at list index 2 of 10 shows
			// "3/10". Wallpaper pages clear the text and hide the bottom bar.
			int itemIndex = photoList.indexOf(dataItem) + 1;
			String text = itemIndex + "/" + photoList.size();
			binding.topInfoText.setText(text);
			binding.bottomBar.setVisibility(View.VISIBLE);
		}else{
			binding.topInfoText.setText("");
			binding.bottomBar.setVisibility(View.GONE);
		}
	}
	private void markPhotoViewed(int itemIndex) {
		// The view-count bump is best effort; an index or storage error is printed and ignored.
		try {
			MetaDataItem item = photoList.get(itemIndex);
			TorleVoApp.getKernel().getStorageConfig().increaseViewCount(item.pathId, 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void loadPhotos() {
		// Hands the whole list to the presenter; the adapter is attached only once it calls back
		// onItemsChanged.
		presenter.deletePhotos(photoList);
	}
	@Override
	public void onItemsChanged() {
		binding.previewPager.setAdapter(pagerAdapter);
		int currentIndex = pageItems.indexOf(currentPhoto);
		// ViewPager gives no page-selected callback when asked for the page it is already on, so
		// page 0 is handled by calling onPageSelected directly.
		if (currentIndex == 0) {
			try {
				onPageSelected(currentIndex);
			} catch (Exception e) {
				logger.warn("onPageSelected Exception.", e);
			}
		} else {
			binding.previewPager.setCurrentItem(currentIndex);
		}
	}
	@Override
	public void onOperationFinished() {
		showErrorCode(R.string.directory_list_setcover_success);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Gives the list back to the presenter and detaches it, so no callbacks reach a destroyed
		// activity.
		presenter.removePhotos(photoList);
		presenter.detach();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		switch (requestCode) {
			// 50 is the request code passed to SelectDirectoryPVActivity.start by the bottom
			// widget.
			case 50:
				moveToDirectory(data);
				break;
			default:
				break;
		}
	}

	private void deletePhoto() {
		Object dataItem = pageItems.get(binding.previewPager.getCurrentItem());
		if (dataItem instanceof FileMetaDataItem){
      final FileMetaDataItem fileItem = (FileMetaDataItem) dataItem;
			DeleteAttentionWidget attentionWidget = new DeleteAttentionWidget(this);
			attentionWidget.setOnActionListener(new DeleteAttentionWidget.DeleteAttentionListener() {
				@Override
				public void onConfirm(boolean dontAskNextTime) {
					// Wraps the single current item in a one-element list because the recycle task
					// takes a list of FileMetaDataItem.
					List<MetaDataItem> items = Arrays.asList(new MetaDataItem[]{fileItem});
					List<FileMetaDataItem> metaDataItems = new ArrayList<>();
					if (items != null){
						for (MetaDataItem each:items){
							metaDataItems.add((FileMetaDataItem) each);
						}
					}
					MultiRecycleTask multiRecycleTask = new MultiRecycleTask(metaDataItems, dontAskNextTime);
					multiRecycleTask.setListener(new BaseTask.TaskListener() {
						@Override
						public void onProgress(int count) {
							// The loading dialog is shown from progress reports and hidden on
							// completion, just before the activity finishes.
							showLoadingDialog();
						}

						@Override
						public void onItemResult(boolean success, Object extra) {

						}

						@Override
						public void onComplete() {
							hideLoadingDialog();
							closeAfterAction();
						}
					});
					multiRecycleTask.process();
				}

				@Override
				public void onCancel() {

				}
			});
			attentionWidget.show();

		}
	}
	private void unhidePhoto() {
    Object dataItem = pageItems.get(binding.previewPager.getCurrentItem());
    if (dataItem instanceof FileMetaDataItem){
      FileMetaDataItem item = (FileMetaDataItem) dataItem;
      // The restore task is given the item's own album, looked up by its parentPathId.
      DirectoryMetaDataItem directory = (DirectoryMetaDataItem) TorleVoApp.getKernel().getAlbumByName(item.parentPathId);
      final List<MetaDataItem> items = Arrays.asList(new MetaDataItem[]{item});
      String path = "";
      if (items != null && items.size() == 1) {
        // The item's sourcePath is shown as the restore-to choice beside the default folder under
        // external storage.
        path = ((FileMetaDataItem) items.get(0)).sourcePath;
      }
      UnhideAttentionWidget attentionWidget = new UnhideAttentionWidget(this);
      attentionWidget.setDefaultPath(new File(Environment.getExternalStorageDirectory(), "SecretVault").getAbsolutePath());
      attentionWidget.setOriginPath(path);
      attentionWidget.setOnActionListener(new UnhideAttentionWidget.UnhideListener() {
        @Override
        public void onConfirm(boolean defaultPath) {
          // Passes the inverse of the widget's defaultPath choice as the task's third argument.
          MultiRestoreTask restoreTask = new MultiRestoreTask(items, directory, !defaultPath);
          restoreTask.setListener(new BaseTask.TaskListener() {
            @Override
            public void onProgress(int count) {

            }

            @Override
            public void onItemResult(boolean success, Object extra) {

            }

            @Override
            public void onComplete() {
              closeAfterAction();
            }
          });
          restoreTask.process();
        }
      });
      attentionWidget.setOriginPath(path);
      File exPath = Environment.getExternalStorageDirectory();
      File file = new File(exPath, "SecretVault");
      String defaultPath = file.getAbsolutePath();
      attentionWidget.setDefaultPath(defaultPath);
      attentionWidget.show();
    }
	}

	private void closeAfterAction() {
    // Finishes the preview after any move, delete or unhide, since the shown item may no longer
    // belong to the list.
    trackSecondaryEvent();
		finish();
	}
	private void moveToDirectory(Intent data) {
		Object dataItem = pageItems.get(binding.previewPager.getCurrentItem());
		if (dataItem instanceof FileMetaDataItem){
			FileMetaDataItem item = (FileMetaDataItem) dataItem;
			String targetPath = SelectDirectoryPVActivity.getSelectedPath(data);
			// The destination album is looked up by the path the directory picker returned.
			DirectoryMetaDataItem directory = (DirectoryMetaDataItem) TorleVoApp.getKernel().getAlbumByName(targetPath);
			MultiMoveTask moveTask = new MultiMoveTask(Arrays.asList(new MetaDataItem[]{item}),directory);
			moveTask.setListener(new BaseTask.TaskListener() {
				@Override
				public void onProgress(int count) {

				}

				@Override
				public void onItemResult(boolean success, Object extra) {

				}

				@Override
				public void onComplete() {
					closeAfterAction();
					// The toast uses the application-level helper, so it can still appear after
					// finish().
					ToastUtil.showToast(getString(R.string.mv_tip_moving_is_done));
				}
			});
			moveTask.process();
		}
	}

  /**
   * Returns false for every index, so no wallpaper page is placed after any media item.
   */
  private boolean shouldShowAdAt(int photoIndex) {
    return false;
  }
}
