/*
 * Shows the home screen's directories in a grid or a list and sends every per-directory action
 * through a presenter. The presenter is created in onViewCreated and pushes data back through
 * showDirectories, showTaskProgress and the show...Result callbacks, each of which asks it to
 * reload the list. The directory list, gridMode and selectedDirectory are shared state. A menu tap
 * or a protected open stores the chosen directory in selectedDirectory first, and onActivityResult
 * reads it later to finish the action once a password or selector screen returns. Title-bar
 * buttons, a gift banner, a native ad slot and alert cards all hang off the same binding.
 */
package com.torlevo.ui.index;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.lanbetec.secret.binding.GalleryBindingBase;
import com.torlevo.TorleVoApp;
import com.torlevo.activity.DirectorySortPVActivity;
import com.torlevo.activity.SelectorCoverPVActivity;
import com.torlevo.activity.password.ConfirmPasswordPVActivity;
import com.torlevo.activity.password.SetPasswordPVActivity;
import com.torlevo.alert.AlertType;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.appstate.PrefManager;
import com.torlevo.fragment.BaseBindingFragment;
import com.torlevo.galleryad.adapter.NativeAdViewRenderer;
import com.torlevo.galleryad.bamboo.BambooManager;
import com.torlevo.galleryad.bamboo.loader.NativeLoader;
import com.torlevo.galleryad.bamboo.scene.NativeScene;
import com.torlevo.keepsafe.R;
import com.torlevo.model2.User;
import com.torlevo.ui.directorydetail.DirectoryDetailPVActivityV2;
import com.torlevo.ui.directoryselector.SelectDirectoryPVActivity;
import com.torlevo.ui.feedback.FeedBackV2PVActivity;
import com.torlevo.ui.index.adapter.DirectoryAdapter;
import com.torlevo.ui.index.adapter.IndexAdapter;
import com.torlevo.ui.index.adapter.OnItemClickListener;
import com.torlevo.ui.index.decoration.BottomSpaceItemDecoration;
import com.torlevo.ui.index.decoration.GridItemDecoration;
import com.torlevo.ui.index.widget.CameraWidget;
import com.torlevo.ui.index.widget.CustomConstraintLayout;
import com.torlevo.ui.index.widget.MoreWidget;
import com.torlevo.ui.index.widget.SetPasswordWidget;
import com.torlevo.ui.setpassword.SetPhotoKeeperPasswordPVActivity;
import com.torlevo.ui.subscribe.SubscribePlanListPVActivity;
import com.torlevo.ui.subscribe.importantuser.ImportantUserPVActivity;
import com.torlevo.ui.trash.TrashPVActivity;
import com.torlevo.ui.user.loginindicator.UserLoginIndicatorPVActivity;
import com.torlevo.util.AppPreferences;
import com.torlevo.util.DialogUtil;
import com.torlevo.util.DirectoryNameUtils;
import com.torlevo.util.ToastUtil;
import com.torlevo.widget2.CreateFolderWidget;
import com.torlevo.widget2.DeleteAttentionWidget;
import com.torlevo.widget2.RenameWidget;
import com.torlevo.widget2.UnhideAttentionWidget;
import com.evnemex.kernel.backup.KernelManager;
import com.evnemex.kernel.d.info.BaseMetaDataItem;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.da.manager.DataManager;
import com.evnemex.kernel.media.ToastUtils;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;
import com.quavetia.commonlibrary.rx.bus.ActionTracker;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DirectoryListFragment extends BaseBindingFragment<GalleryBindingBase>
    implements DirectoryContract.DirectoryView {
  private static final Logger logger = LoggerFactory.getLogger("DirectoryListFragment");

  /**
   * Created in initPresenter during onViewCreated and detached in onDestroy; the event
   * subscriptions and view callbacks assume it already exists.
   */
  DirectoryContract.DirectoryPresenter presenter;
  IndexAdapter gridAdapter;
  DirectoryAdapter listAdapter;
  /**
   * Points at whichever of gridAdapter or listAdapter refreshAdapter installed last. The menus
   * resolve tapped positions against it, so it must be the adapter currently on screen.
   */
  BaseRecyclerAdapter currentAdapter;
  GridItemDecoration gridDecoration;
  BottomSpaceItemDecoration listDecoration;

  GridLayoutManager gridLayoutManager;
  LinearLayoutManager linearLayoutManager;

  MoreWidget morePopup;
  CameraWidget cameraPopup;

  /**
   * Fragment-owned copy of the latest directories. showDirectories replaces its contents in place,
   * and refreshAdapter hands it to the active adapter. onResume checks whether it is empty before
   * refreshing task progress.
   */
  List<MetaDataItem> directories = new ArrayList<>();
  boolean gridMode = true;
  /**
   * Directory the last menu tap or protected open acted on. The onActivityResult handlers reuse
   * it, so it must stay the same between starting a password or selector screen and receiving that
   * screen's result.
   */
  DirectoryMetaDataItem selectedDirectory;

  /**
   * Handles a tap on an item's menu control. User-created directories get showDirectoryMenu, which
   * adds a rename entry; other directories get showAlbumMenu. Items that are not a
   * DirectoryMetaDataItem are ignored.
   */
  private OnItemClickListener itemClickListener = new OnItemClickListener() {
    @Override
    public void onItemClick(RecyclerView.Adapter adapter, int position) {
      AnalyticsHelper.recordSimpleEvent("home_album_more");
      Object item = currentAdapter.getItemAt(position);
      if (item instanceof DirectoryMetaDataItem) {
        selectedDirectory = (DirectoryMetaDataItem) item;
        if (selectedDirectory.isUserCreated()) {
          showDirectoryMenu(position, selectedDirectory.name);
        } else {
          showAlbumMenu(position, selectedDirectory.name);
        }
      }
    }
  };

  /**
   * Handles a tap on the item itself. A BaseMetaDataItem opens the create-folder dialog, whose
   * name goes to presenter.createDirectory. Any other item is cast to DirectoryMetaDataItem and
   * opened.
   */
  private BaseRecyclerAdapter.OnItemClickListener itemActionListener = new BaseRecyclerAdapter.OnItemClickListener() {
    @Override
    public void onItemClick(RecyclerView.Adapter adapter, Object item, int position) {
      if (item instanceof BaseMetaDataItem) {
        AnalyticsHelper.recordSimpleEvent("home_creatFolder_click");
        AnalyticsHelper.recordSimpleEvent("home_add_album");
        CreateFolderWidget createFolderWidget = new CreateFolderWidget(getActivity());
        createFolderWidget.setOnCreateFolderListener(new CreateFolderWidget.CreateFolderListener() {
          @Override
          public void onCreate(String folderName) {
            presenter.createDirectory(folderName);
            AnalyticsHelper.recordSimpleEvent("creatFolder_OK");
          }
        });
        createFolderWidget.setFrom(CreateFolderWidget.FromSource.FROM_DIRECTORY_LIST);
        createFolderWidget.show();
      } else {
        DirectoryMetaDataItem dir2Item = (DirectoryMetaDataItem) item;
        AnalyticsHelper.recordEvent("Album_Clicked", roundUpToFive(dir2Item.getTotalCount()));
        // Unprotected directories open at once. A protected one is stored in selectedDirectory,
        // and request code 4 returning RESULT_OK opens it through onDetailReturned.
        if (TextUtils.isEmpty(dir2Item.password)) {
          DirectoryDetailPVActivityV2.start(getActivity(), dir2Item);
        } else {
          selectedDirectory = (DirectoryMetaDataItem) item;
          ConfirmPasswordPVActivity.start(4, DirectoryListFragment.this,
              dir2Item.password);
        }
      }
    }
  };

  /**
   * Buckets a count for analytics. Zero stays "0"; any other count becomes one step of five above
   * its integer quotient. For example, 7 gives (1+1)*5 = 10, and an exact 5 also gives (1+1)*5 =
   * 10.
   */
  private String roundUpToFive(int input) {
    if (input == 0) {
      return "0";
    } else {
      int output = ((input / 5) + 1) * 5;
      return "" + output;
    }
  }

  @Override
  public int getLayoutId() {
    return com.torlevo.keepsafe.R.layout.fragment_new_directorylist;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.detach();
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The presenter and both adapters must exist before subscribeEvents, because its handlers call
    // presenter.loadDirectories and setGridMode. The first loadDirectories(true, false) then
    // delivers data to showDirectories.
    initPresenter();
    initViews();
    subscribeEvents();

    presenter.loadDirectories(true, false);
  }

  @Override public void onResume() {
    super.onResume();
    // Task progress is re-checked only once directories are loaded. The gift banner is recomputed
    // on every resume, so a change in VIP status shows up when the screen returns.
    refreshDirectories();
    updateVipView();
  }

  private void refreshDirectories() {
    // With an empty list nothing is refreshed; showDirectories requests the refresh itself after a
    // cached load.
    if (directories != null && directories.size() != 0) {
      presenter.refreshTaskProgress();
    }
  }

  /**
   * Hides the gift banner when the stored user is VIP or the device carries the VIP subscription
   * flag. It stays visible otherwise, including when no user is stored.
   */
  private void updateVipView() {
    User user = AppPreferences.getUser(getActivity());
    if (user != null && user.isVipAccount()) {
      binding.flGiftView.setVisibility(View.GONE);
    } else {
      if (PrefManager.getInstance().getSubscribePref().getDeviceVIP()) {
        binding.flGiftView.setVisibility(View.GONE);
      } else {
        binding.flGiftView.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override public void onStart() {
    super.onStart();
    // The gift animation starts only if the banner is visible at onStart; onStop stops it
    // regardless.
    if (binding.flGiftView.getVisibility() == View.VISIBLE) {
      binding.giftView.start();
    }
  }

  public void onFragmentStop() {
  }

  @Override public void onStop() {
    super.onStop();
    binding.giftView.stop();
  }

  /**
   * Fills flExtra with a native ad only when storage holds at least one photo or video and neither
   * the user nor the device is VIP. A cached loader is shown immediately; otherwise the scene is
   * prepared and the ad appears on load.
   */
  private void showTopAd() {
    DataManager.DirectoryStats stats = TorleVoApp.getKernel().getStorageOption();
    if (stats == null || stats.photoCount + stats.videoCount <= 0) {
      return;
    }

    boolean isDeviceVIP = PrefManager.getInstance().getSubscribePref().getDeviceVIP();
    boolean isCurrentUserVip = User.isCurrentUserVip(getActivity());

    if (isCurrentUserVip || isDeviceVIP) {
      binding.flExtra.setVisibility(View.GONE);
      return;
    }
    // A missing "HomeTop" scene means no ad is shown and flExtra is left untouched.
    final NativeScene scene = BambooManager.getInstance().findNativeAdScene("HomeTop");
    if (null == scene) {
      return;
    }

    if (scene.hasCachedLoader()) {
      showBannerAd(scene);
    } else {
      scene.prepareWithListener(new NativeLoader.NativeListener() {
        @Override
        public void onLoaded(NativeLoader loader) {
          // The load can finish after the fragment has left its activity; in that case the ad is
          // dropped instead of being added to the binding.
          if (!DirectoryListFragment.this.isAdded()) {
            return;
          }

          showBannerAd(scene);
        }

        @Override
        public void onClicked() {

        }

        @Override
        public void onFailed(NativeLoader loader, int errCode) {

        }
      });
    }
  }

  /**
   * Returns silently when the scene has no loader. removeAllViews before addView keeps at most one
   * ad view in the container.
   */
  private void showBannerAd(NativeScene scene) {
    NativeLoader nativeLoader = scene.getNativeLoader();
    if (null == nativeLoader) {
      return;
    }
    View view = nativeLoader.buildView(new NativeAdViewRenderer(getContext()));
    binding.flExtra.setVisibility(View.VISIBLE);
    binding.flExtra.removeAllViews();
    binding.flExtra.addView(view);
  }

  private void hideTopAd() {
    binding.flExtra.setVisibility(View.GONE);
  }

  private void initPresenter() {
    // A new presenter is built for each view creation and bound to this view and the hosting
    // activity.
    presenter = new DirectoryContract.DirectoryPresenter();
    presenter.attach(this, getActivity());
  }

  private void initViews() {
    // Both adapters and both decorations are built up front and share the same two click
    // listeners, so switching modes only swaps them in refreshAdapter.
    gridDecoration = new GridItemDecoration(getContext());
    gridAdapter = new IndexAdapter(getActivity());
    gridAdapter.setItemClickListener(itemClickListener);
    gridAdapter.setOnItemClickListener(itemActionListener);

    listDecoration = new BottomSpaceItemDecoration(getContext());
    listAdapter = new DirectoryAdapter(getActivity());
    listAdapter.setItemClickListener(itemClickListener);
    listAdapter.setOnItemClickListener(itemActionListener);

    // The grid mode shows three columns.
    gridLayoutManager = new GridLayoutManager(getActivity(), 3);
    linearLayoutManager = new LinearLayoutManager(getActivity());

    binding.rvContent.setHasFixedSize(true);
    binding.rvContent.setNestedScrollingEnabled(false);

    binding.ivFaq.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        FeedBackV2PVActivity.launch(getActivity());
      }
    });

    // The more menu's first option opens sorting, the second opens the trash, and the third
    // toggles between grid and list.
    morePopup = new MoreWidget(getActivity());
    morePopup.setOnActionListener(new MoreWidget.MoreActionListener() {
      @Override public void onFirstOptionTap() {
        DirectorySortPVActivity.startSortActivity(getActivity());
      }

      @Override public void onSecondOptionTap() {
        TrashPVActivity.start(getActivity());
      }

      @Override public void onThirdOptionTap() {
        AnalyticsHelper.recordSimpleEvent("main_top_gallerystayle_click");
        setGridMode(!gridMode);
      }
    });

    cameraPopup = new CameraWidget(getActivity());
    cameraPopup.setOnCameActionListener(new CameraWidget.CameraActionListener() {
      // Capture is opened on the hosting activity, which must be an IndexPVActivity or the cast
      // fails. true requests a photo, false a video.
      @Override
      public void onTakePhoto() {
        ((IndexPVActivity) getActivity()).openCapture(true);
      }

      @Override
      public void onRecordVideo() {
        ((IndexPVActivity) getActivity()).openCapture(false);
      }
    });

    // Title bar taps are dispatched by position; a short press counts as a click.
    binding.clTitle.setOnCustomTouchListener(new CustomConstraintLayout.OnCustomTouchListener() {
      // Wall-clock time of the last ACTION_DOWN. An ACTION_UP less than 500 ms later counts as a
      // tap: down at 1000 and up at 1400 gives 400 and dispatches, while up at 1600 is ignored.
      // The areas are tested as more, then gift, then camera, and the first hit wins.
      private long downTime;

      @Override
      public void onTouch(MotionEvent event) {

        logger.debug("event:{},event.getDownTime:{},gapTime:{}", event.getAction(), downTime, (System.currentTimeMillis() - downTime));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          downTime = System.currentTimeMillis();
        } else if (event.getAction() == MotionEvent.ACTION_UP && (System.currentTimeMillis() - downTime) < 500) {
          if (isTouchInside(binding.flMore, event)) {
            showMoreMenu();
          } else if (isTouchInside(binding.flGiftView, event)) {
            openGiftPage();
          } else if (isTouchInside(binding.flCamera, event)) {
            openCamera();
          }
        }
      }
    });
  }

  /**
   * Compares raw screen coordinates with the view's on-screen rectangle, with the edges counted as
   * inside. A view at left 100 with width 50 accepts rawX 100 through 150 and rejects 151.
   */
  private boolean isTouchInside(View view, MotionEvent event) {
    int[] leftTop = new int[2];
    view.getLocationOnScreen(leftTop);

    int left = leftTop[0];
    int top = leftTop[1];
    int right = left + view.getWidth();
    int bottom = top + view.getHeight();

    if (event.getRawX() < left
            || event.getRawX() > right
            || event.getRawY() < top
            || event.getRawY() > bottom) {
      return false;
    }
    return true;
  }

  /**
   * Toggles the camera popup. Both analytics events are recorded whether the tap opens or
   * dismisses it.
   */
  private void openCamera() {
    if (cameraPopup.isShowing()) {
      cameraPopup.dismiss();
    } else {
      cameraPopup.showPopup(binding.ivCamera);
    }

    AnalyticsHelper.recordSimpleEvent("main_top_camera_click");
    AnalyticsHelper.recordSimpleEvent("HomePage_Camera_Clicked");
  }

  private void showMoreMenu() {
    if (morePopup.isShowing()) {
      morePopup.dismiss();
    } else {
      // Syncs the popup's grid/list label with the current mode before it is shown.
      morePopup.setGridType(gridMode);
      morePopup.setThirdOptionVisible(true);
      morePopup.showPopup(binding.ivMore);
    }

    AnalyticsHelper.recordSimpleEvent("main_top_more_click");
  }

  /**
   * Does nothing while the gift view is hidden. Otherwise it opens the promotion page if the gift
   * is shown, or the subscription plans if not.
   */
  private void openGiftPage() {
    if (binding.giftView.getVisibility() != View.VISIBLE) {
      return;
    }

    if (binding.giftView.isGiftShown()) {
      //跳转到推广详情页
      ImportantUserPVActivity.launch(getContext());
      AnalyticsHelper.recordSimpleEvent("IndexGift_Clicked_2_Promote");
    } else {
      //跳转到会员详情页
      SubscribePlanListPVActivity.start(getContext());
      AnalyticsHelper.recordSimpleEvent("IndexGift_Clicked_2_SubscribePlan");
    }
  }

  /**
   * Event ids on the shared tracker: 8 carries a new grid-mode flag, 1 triggers
   * loadDirectories(false, true), and 12 re-checks task progress. All three subscriptions are
   * handed to addDisposable.
   */
  private void subscribeEvents() {
    Disposable gridModeDisposable = ActionTracker.getInstance()
        .observe(8, Boolean.class)
        .subscribe(new Consumer<Boolean>() {
          @Override
          public void accept(Boolean mode) throws Exception {
            setGridMode(mode);
          }
        });

    Disposable directoryDisposable = ActionTracker.getInstance()
        .observe(1, String.class)
        .subscribe(new Consumer<String>() {
          @Override
          public void accept(String data) throws Exception {
            presenter.loadDirectories(false, true);
          }
        });

    Disposable refreshDisposable = ActionTracker.getInstance()
        .observe(12, String.class)
        .subscribe(new Consumer<String>() {
          @Override
          public void accept(String data) throws Exception {
            refreshDirectories();
          }
        });

    addDisposable(gridModeDisposable);
    addDisposable(directoryDisposable);
    addDisposable(refreshDisposable);
  }

  /**
   * Shows one alert card picked by the presenter, replacing whatever flAlert held. An empty ad
   * container is collapsed first. Closing a card removes it and increments that alert type's close
   * counter in AlertPref, so a stored 2 becomes 3.
   */
  @Override public void showTaskProgress(int alertType) {
    if (binding.flExtra.getChildCount() == 0) {
      binding.flExtra.setVisibility(View.GONE);
    }
    logger.info("showAlert,type:{}", alertType);
    if (alertType == AlertType.ALERT_TYPE_PASSWORD.getType()) {
      logger.info("showAlert password");

      SetPasswordWidget setPasswordWidget = new SetPasswordWidget(getContext());
      AnalyticsHelper.recordSimpleEvent("page_password_tip");
      setPasswordWidget.setOnActionListener(new SetPasswordWidget.OnActionListener() {
        @Override public void onCloseClicked() {
          AnalyticsHelper.recordSimpleEvent("password_tip_close");
          binding.flAlert.removeAllViews();
          int count = PrefManager.getInstance().getAlertPref().getAlertPasswordUserCloseCount();
          PrefManager.getInstance().getAlertPref().setAlertPasswordUserCloseCount(++count);
        }

        @Override public void onActionClicked() {
          AnalyticsHelper.recordSimpleEvent("password_tip_yes");
          // Request code 19 brings the new app password back to onAlertPasswordSet.
          SetPhotoKeeperPasswordPVActivity.startForResultFromFragment(DirectoryListFragment.this, 19);
        }
      });
      setPasswordWidget.showProtectNowTips();

      binding.flAlert.removeAllViews();
      binding.flAlert.addView(setPasswordWidget);
    } else if (alertType == AlertType.ALERT_TYPE_LOGIN.getType()) {
      logger.info("showAlert login");
      SetPasswordWidget loginPasswordWidget = new SetPasswordWidget(getContext());
      loginPasswordWidget.setOnActionListener(new SetPasswordWidget.OnActionListener() {
        @Override public void onCloseClicked() {
          binding.flAlert.removeAllViews();
          AnalyticsHelper.recordSimpleEvent("security_tip_close");
          int count =
              PrefManager.getInstance().getAlertPref().getAlertUserLoginUserCloseCount();
          PrefManager.getInstance().getAlertPref().setAlertUserLoginUserCloseCount(++count);
        }

        @Override public void onActionClicked() {
          UserLoginIndicatorPVActivity.start(getContext(), "alert");
          AnalyticsHelper.recordSimpleEvent("security_tip_yes");
        }
      });
      loginPasswordWidget.showLoginTips();

      binding.flAlert.removeAllViews();
      binding.flAlert.addView(loginPasswordWidget);
    } else if (alertType == AlertType.ALERT_TYPE_VIP.getType()) {
      logger.info("showAlert vip");
      SetPasswordWidget upgradeVipWidget = new SetPasswordWidget(getContext());
      upgradeVipWidget.setOnActionListener(new SetPasswordWidget.OnActionListener() {
        @Override public void onCloseClicked() {
          binding.flAlert.removeAllViews();
          int count =
              PrefManager.getInstance().getAlertPref().getAlertVipUserCloseCount();
          PrefManager.getInstance().getAlertPref().setAlertVipUserCloseCount(++count);
        }

        @Override public void onActionClicked() {
          SubscribePlanListPVActivity.start(getContext());
        }
      });
      upgradeVipWidget.showUpgradeTips();
      binding.flAlert.removeAllViews();
      binding.flAlert.addView(upgradeVipWidget);
    } else if (alertType == AlertType.ALERT_TYPE_AD.getType()) {
      logger.info("showAlert ad");
      binding.flAlert.removeAllViews();
      // For the ad alert, cards are cleared and the top ad follows the user's VIP status;
      // showTopAd also checks the device VIP flag itself.
      if (User.isCurrentUserVip(getActivity())) {
        hideTopAd();
      } else {
        showTopAd();
      }
    }
  }

  /**
   * Directory names are localized on the incoming list before it is copied into the fragment's own
   * list. An empty result only hides the RecyclerView and leaves the adapters alone. A cached
   * result with no alert card showing asks the presenter for task progress.
   */
  @Override public void showDirectories(List<MetaDataItem> directories, boolean fromCache, boolean reload) {
    binding.frLoading.setVisibility(View.GONE);
    DirectoryNameUtils.localizeDirectoryNames(getActivity(), directories);
    this.directories.clear();
    this.directories.addAll(directories);

    if (this.directories.size() > 0) {
      setListHidden(false);
      refreshAdapter(gridMode);

      if (fromCache && binding.flAlert.getChildCount() == 0) {
        presenter.refreshTaskProgress();
      }
    } else {
      setListHidden(true);
    }
  }

  /**
   * Does nothing when the mode is unchanged. With no directories only the flag changes, and the
   * next showDirectories applies it.
   */
  public void setGridMode(boolean grid) {
    if (gridMode == grid) {
      return;
    }

    gridMode = grid;
    if (directories.size() > 0) {
      refreshAdapter(gridMode);
    }
  }

  /**
   * Both decorations are removed first so that repeated switches do not stack spacing. The target
   * adapter is cleared and refilled from the fragment's list before it is installed and recorded
   * as currentAdapter.
   */
  private void refreshAdapter(boolean grid) {
    binding.rvContent.removeItemDecoration(gridDecoration);
    binding.rvContent.removeItemDecoration(listDecoration);

    if (grid) {
      gridAdapter.clear();
      gridAdapter.setItems(directories);
      binding.rvContent.addItemDecoration(gridDecoration);
      binding.rvContent.setLayoutManager(gridLayoutManager);
      binding.rvContent.setAdapter(gridAdapter);
      currentAdapter = gridAdapter;
    } else {
      listAdapter.clear();
      listAdapter.setItems(directories);
      binding.rvContent.addItemDecoration(listDecoration);
      binding.rvContent.setLayoutManager(linearLayoutManager);
      binding.rvContent.setAdapter(listAdapter);
      currentAdapter = listAdapter;
    }
  }

  private void setListHidden(boolean hidden) {
    // INVISIBLE rather than GONE keeps the list's layout space while it is empty.
    binding.rvContent.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
  }

  /**
   * Dialog positions map to actions by index: 0 delete, 1 unhide, 2 export, 3 move through
   * removeFromCollection, 4 cover, 5 password. The last label reads set or remove depending on
   * whether a password exists. Every action starts with checkPassword true.
   */
  private void showAlbumMenu(final int position, String title) {
    final DirectoryMetaDataItem directory = (DirectoryMetaDataItem) currentAdapter.getItemAt(position);

    String[] items = new String[] {
        getString(R.string.mv_directory_delete),
        getString(R.string.mv_directory_cancel_collection),
        getString(R.string.mv_directory_output),
        getString(R.string.mv_directory_move),
        getString(R.string.mv_directory_set_cover),
        getString(TextUtils.isEmpty(directory.password) ? R.string.mv_directory_set_password
            : R.string.mv_directory_remove_password)
    };
    // An empty album offers only delete, which matches case 0 below (albums have no rename case).
    if(directory instanceof DirectoryMetaDataItem && ((DirectoryMetaDataItem)directory).getTotalCount() <= 0) {
      items = new String[] {
              getString(R.string.mv_directory_delete),
      };
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle(title);
    builder.setItems(items, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
          case 0:
            deleteDirectory(directory,true);
            break;
          case 1:
            unhide(directory,true);
            break;
          case 2:
            exportDirectory(directory,true);
            break;
          case 3:
            removeFromCollection(directory,true);
            break;
          case 4:
            setCover(directory,true);
            break;
          case 5:
            setPassword2(directory,true);
            break;
        }
      }
    });
    builder.show();
  }

  /**
   * Same as the album menu with rename added at index 0, which shifts every other action up by
   * one. An empty directory keeps rename and delete, which still match cases 0 and 1.
   */
  private void showDirectoryMenu(final int position, String title) {
    final DirectoryMetaDataItem directory = (DirectoryMetaDataItem) currentAdapter.getItemAt(position);

    String[] items = new String[] {
        getString(R.string.mv_directory_rename),
        getString(R.string.mv_directory_delete),
        getString(R.string.mv_directory_cancel_collection),
        getString(R.string.mv_directory_output),
        getString(R.string.mv_directory_move),
        getString(R.string.mv_directory_set_cover),
        getString(TextUtils.isEmpty(directory.password) ? R.string.mv_directory_set_password
            : R.string.mv_directory_remove_password)
    };
    if(directory.getTotalCount() <= 0) {
      items = new String[] {
          getString(R.string.mv_directory_rename),
          getString(R.string.mv_directory_delete),
      };
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle(title);
    builder.setItems(items, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
          case 0:
            renameDirectory(directory,true);
            break;
          case 1:
            deleteDirectory(directory,true);
            break;
          case 2:
            unhide(directory,true);
            break;
          case 3:
            exportDirectory(directory,true);
            break;
          case 4:
            removeFromCollection(directory,true);
            break;
          case 5:
            setCover(directory,true);
            break;
          case 6:
            setPassword2(directory,true);
            break;
        }
      }
    });
    builder.show();
  }

  /**
   * A protected directory goes through request code 18 first, and onRenameResult reruns this with
   * checkPassword false. An empty new name is rejected with a toast.
   */
  private void renameDirectory(DirectoryMetaDataItem directory, boolean checkPassword) {
    AnalyticsHelper.recordSimpleEvent("home_album_rename");
    AnalyticsHelper.recordSimpleEvent("directorylist_renamefolder_click");
    if (!TextUtils.isEmpty(directory.password) && checkPassword) {
      ConfirmPasswordPVActivity.start(18, DirectoryListFragment.this,
          directory.password);
    } else {
      RenameWidget renameWidget = new RenameWidget(getActivity());
      renameWidget.setSourceName(directory.name);
      renameWidget.setOnActionListener(new RenameWidget.RenameListener() {
        @Override public void onRenamed(String name) {
          if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("input not null! ");
          } else {
            presenter.renameDirectory(directory, name);
          }
        }
      });
      renameWidget.show();
    }
  }

  /**
   * Request code 6 guards protected directories. A directory with getItemTotal() of 0 is deleted
   * without a prompt, passing false; otherwise the attention dialog's checkbox state goes to the
   * presenter.
   */
  private void deleteDirectory(DirectoryMetaDataItem directory, boolean checkPassword) {
    AnalyticsHelper.recordSimpleEvent("home_album_delete");
    AnalyticsHelper.recordSimpleEvent("directorylist_deletefolder_click");
    if (!TextUtils.isEmpty(directory.password) && checkPassword) {
      ConfirmPasswordPVActivity.start(6, DirectoryListFragment.this,
          directory.password);
    } else {
      if (directory.getItemTotal() == 0) {
        presenter.deleteDirectory(directory, false);
      } else {
        DeleteAttentionWidget deleteAttentionWidget = new DeleteAttentionWidget(getActivity());
        deleteAttentionWidget.setOnActionListener(new DeleteAttentionWidget.DeleteAttentionListener() {
          @Override public void onConfirm(boolean checked) {
            presenter.deleteDirectory(directory, checked);
          }

          @Override public void onCancel() {

          }
        });
        deleteAttentionWidget.show();
      }
    }
  }

  /**
   * Request code 8 guards protected directories. The dialog offers a SecretVault folder under
   * external storage as the default path, and the presenter receives the inverse of the checkbox.
   */
  private void unhide(DirectoryMetaDataItem directory, boolean checkPassword) {
    AnalyticsHelper.recordSimpleEvent("directorylist_unhidefolder_click");
    if (!TextUtils.isEmpty(directory.password) && checkPassword) {
      ConfirmPasswordPVActivity.start(8, DirectoryListFragment.this,
          directory.password);
    } else {
      UnhideAttentionWidget unhideAttentionWidget = new UnhideAttentionWidget(getActivity());

      File sdcardDir = Environment.getExternalStorageDirectory();
      File rootPath = new File(sdcardDir, "SecretVault");
      unhideAttentionWidget.setDefaultPath(rootPath.getAbsolutePath());
      unhideAttentionWidget.setOriginPath("");
      unhideAttentionWidget.setOnActionListener(new UnhideAttentionWidget.UnhideListener() {
        @Override public void onConfirm(boolean checked) {
          presenter.restoreDirectory(directory, !checked);
        }
      });
      unhideAttentionWidget.show();
    }
  }

  /**
   * Request code 9 guards protected directories; the export runs only after the confirm dialog,
   * and cancelling does nothing.
   */
  private void exportDirectory(DirectoryMetaDataItem directory, boolean checkPassword) {
    AnalyticsHelper.recordSimpleEvent("directorylist_exportfolder_click");
    if (!TextUtils.isEmpty(directory.password) && checkPassword) {
      ConfirmPasswordPVActivity.start(9, DirectoryListFragment.this,
          directory.password);
    } else {
      DialogUtil.showConfirmDialog(getActivity(), getString(R.string.mv_tip_attention),
          getString(R.string.mv_fragment_directory_list_export_tip),
          getString(R.string.mv_operation_export), getString(R.string.dialog_btn_cancel),
          new DialogUtil.ConfirmCallback() {
            @Override public void onConfirm() {
              presenter.exportDirectory(directory);
            }

            @Override public void onCancel() {

            }
          });
    }
  }

  /**
   * Request code 7 guards protected directories. It then opens the directory selector with request
   * code 2, whose result moves selectedDirectory into the chosen destination.
   */
  private void removeFromCollection(DirectoryMetaDataItem directory,boolean checkPassword) {
    AnalyticsHelper.recordSimpleEvent("directorylist_removefolder_click");
    if (!TextUtils.isEmpty(directory.password) && checkPassword) {
      ConfirmPasswordPVActivity.start(7, DirectoryListFragment.this,
          directory.password);
    } else {
      SelectDirectoryPVActivity.start(DirectoryListFragment.this, directory, 2);
    }
  }

  /**
   * Request code 16 guards protected directories; the cover selector gets the directory's path id
   * and -1.
   */
  private void setCover(final DirectoryMetaDataItem directory, boolean checkPassword) {
    AnalyticsHelper.recordSimpleEvent("directorylist_setcover_click");
    if (!TextUtils.isEmpty(directory.password) && checkPassword) {
      ConfirmPasswordPVActivity.start(16, DirectoryListFragment.this,
          directory.password);
    } else {
      SelectorCoverPVActivity.start(getActivity(), directory.getPathId(), -1);
    }
  }

  /**
   * With a password present, request code 17 confirms it, and onPasswordRemoved clears it. Without
   * one, SetPasswordPVActivity runs under code 3, and onPasswordSet stores the new password.
   */
  private void setPassword2(DirectoryMetaDataItem directory, boolean checkPassword) {
    AnalyticsHelper.recordSimpleEvent("directorylist_setpassword_click");
    if (!TextUtils.isEmpty(directory.password) && checkPassword) {
      ConfirmPasswordPVActivity.start(17, DirectoryListFragment.this,
          directory.password);
    } else {
      SetPasswordPVActivity.start(DirectoryListFragment.this, 3);
    }
  }
  /**
   * Every result callback reloads with loadDirectories(false, false) whatever the outcome; only a
   * success shows a toast.
   */
  @Override
  public void showRestoreResult(boolean success) {
    presenter.loadDirectories(false, false);
    if (success) ToastUtil.showToast(getString(R.string.directory_list_restore_success));
  }

  @Override
  public void showExportResult(boolean success) {
    if (success) ToastUtil.showToast(getString(R.string.directory_list_export_success));

    presenter.loadDirectories(false, false);
  }

  @Override
  public void showRenameResult(boolean success) {
    if (success) ToastUtil.showToast(getString(R.string.directory_list_rename_success));

    presenter.loadDirectories(false, false);
  }

  @Override
  public void showMoveResult(boolean success) {
    if (success) ToastUtil.showToast(getString(R.string.directory_list_move_success));

    presenter.loadDirectories(false, false);
  }

  @Override public void showDeleteResult(boolean success, boolean restore) {
    if (success) ToastUtil.showToast(getString(R.string.directory_list_delete_success));

    presenter.loadDirectories(false, false);
  }

  /**
   * The presenter sees every result first, cancelled ones included. The fragment's own handlers
   * run only for RESULT_OK. The codes map to: 2 move destination, 3 new directory password, 4
   * protected open, 6 delete, 7 move, 8 unhide, 9 export, 16 cover, 17 password removal, 18
   * rename, 19 app password.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    presenter.onActivityResult(requestCode, resultCode, data);
    if (resultCode != Activity.RESULT_OK) {
      return;
    }

    switch (requestCode) {
      case 2:
        onDirectorySelected(resultCode, data);
        break;
      //设置相册密码
      case 3:
        onPasswordSet(requestCode, resultCode, data);
        break;
      case 4:
        onDetailReturned(requestCode, resultCode, data);
        break;
      case 6:
        onDeleteConfirmed(resultCode, data);
        break;
      case 7:
        onRenameConfirmed(resultCode, data);
        break;
      case 8:
        onUnhideConfirmed(resultCode, data);
        break;
      case 9:
        onExportConfirmed(resultCode, data);
        break;
      case 16:
        onCoverConfirmed(resultCode, data);
        break;
      case 17:
        onPasswordRemoved(requestCode, resultCode, data);
        break;
      case 18:
        onRenameResult(resultCode, data);
        break;
      case 19:
        onAlertPasswordSet(resultCode, data);
        break;
    }
  }

  /**
   * The destination is looked up in the primary store by the selected path, and selectedDirectory
   * is moved into it.
   */
  private void onDirectorySelected(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      String pathId = SelectDirectoryPVActivity.getSelectedPath(data);
      DirectoryMetaDataItem destination = (DirectoryMetaDataItem) KernelManager.getInstance()
          .getPrimaryStore()
          .getAlbumByName(pathId);
      presenter.moveDirectory(selectedDirectory, destination);
    }
  }

  /**
   * A non-empty password is written both to the in-memory item and to the storage config under the
   * directory's pathId, keeping the two in step; an empty one is ignored.
   */
  private void onPasswordSet(int requestCode, int resultCode, Intent data) {
    if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
      String pwd = SetPasswordPVActivity.getPasswordExtra(data);
      if (!TextUtils.isEmpty(pwd)) {
        selectedDirectory.password = pwd; /** 更新内存中 的password */
        KernelManager.getInstance().getActiveStore().getStorageConfig()
            .updateDirectoryPassword(selectedDirectory.pathId, pwd); /** 更新数据库 中的password */
      }
    }
  }

  private void onDetailReturned(int requestCode, int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      DirectoryDetailPVActivityV2.start(getActivity(), selectedDirectory);
    }
  }

  /**
   * Clears the password in memory and in the storage config by writing an empty string under
   * pathId.
   */
  private void onPasswordRemoved(int requestCode, int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      ToastUtils.show(getActivity(), getString(R.string.mv_fragment_directory_list_remove_pwd));

      /** 清空内存中 的password */
      selectedDirectory.password = "";
      /** 更新数据库 中的password */
      KernelManager.getInstance().getActiveStore().getStorageConfig()
          .updateDirectoryPassword(selectedDirectory.pathId, "");
    } else {
      ToastUtils.show(getActivity(), getString(R.string.mv_fragment_directory_list_wrong_pwd));
    }
  }

  /**
   * After code 7 confirms the password, this reruns the move flow through removeFromCollection
   * without checking the password again.
   */
  private void onRenameConfirmed(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      removeFromCollection(selectedDirectory,false);
    }
  }

  /**
   * Each handler from here on reruns its action on selectedDirectory with checkPassword false, so
   * the password screen is not shown a second time.
   */
  private void onDeleteConfirmed(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      deleteDirectory(selectedDirectory,false);
    }
  }

  private void onCoverConfirmed(int resultCode, Intent data){
    if(resultCode == Activity.RESULT_OK){
      setCover(selectedDirectory,false);
    }
  }

  private void onExportConfirmed(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      exportDirectory(selectedDirectory,false);
    }
  }

  private void onUnhideConfirmed(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      unhide(selectedDirectory,false);
    }
  }

  private void onRenameResult(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      renameDirectory(selectedDirectory, false);
    }
  }

  /**
   * The password from the set-password screen becomes the app password in SystemKernelPref. Task
   * progress is then refreshed so the password alert can be replaced.
   */
  private void onAlertPasswordSet(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      String pwd = SetPhotoKeeperPasswordPVActivity.getPasswordFromResult(data);
      PrefManager.getInstance().getSystemKernelPref().setPassword(pwd);
      presenter.refreshTaskProgress();
    }
  }
}
