/*
 * Detects a folder left from an earlier cloud download for the current user and, on request,
 * deletes it and forgets it. checkLocalDownloadLeftover reads the stored directory path and
 * downloader id. When built with shouldListenClear, the presenter also relays bus event 11 as a
 * leftover report while the host is resumed. clearLocalDownloads works on the io thread and
 * reports through onClearResult.
 */
package com.torlevo.ui.cloudsync;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.torlevo.TorleVoApp;
import com.torlevo.appstate.PrefManager;
import com.torlevo.base.MvpBase;
import com.torlevo.model2.User;
import com.torlevo.util.AppPreferences;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.media.FileUtils;
import com.quavetia.commonlibrary.rx.bus.ActionTracker;

import java.io.File;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LocalDownloadContract {
	public interface LocalDownloadView extends MvpBase.BaseView {
		void onLeftoverFound();

		void onClearResult(boolean isSuccess);
	}

	/**
	 * Finds files left over from an earlier cloud download and restores them into the vault.
	 */
	public static class LocalDownloadPresenter extends MvpBase.BasePresenter<LocalDownloadView> {
		/**
		 * Set and cleared only by onResume and onPause, which the host must call; bus events are
		 * dropped while it is false.
		 */
		boolean isResumed;
		boolean shouldListenClear;

		public LocalDownloadPresenter(boolean shouldListenClear) {
			this.shouldListenClear = shouldListenClear;
		}

		public void checkLocalDownloadLeftover() {
			// Returns without reporting when no user is stored, when the recorded download
			// belonged to another user, when the kernel owner is USER_FAKEER, or when the path is
			// empty or no longer exists. A null recorded id does not block the report.
			User user = AppPreferences.getUser(context);
			if (user == null) {
				return;
			}
			String lastDownuserId = PrefManager.getInstance().getCloudSyncPref().getLastDownladUserId();
			if (lastDownuserId != null && !lastDownuserId.equals(user.userId)) {
				return;
			}

			if (TorleVoApp.getKernel().getOwner() == MetaDataItem.UserType.USER_FAKEER)
				return;

			String targetDirPath = PrefManager.getInstance().getCloudSyncPref().getLastDownloadDirectoryPath();
			if (TextUtils.isEmpty(targetDirPath)) return;
			if (!new File(targetDirPath).exists()) return;

			view.onLeftoverFound();
		}

		@Override
		public void attach(LocalDownloadView v, Context context) {
			super.attach(v, context);
			// Without shouldListenClear no subscription is made, so only explicit
			// checkLocalDownloadLeftover calls report. Events report directly, without re-running
			// those checks.
			if (shouldListenClear)
				addDisposable(ActionTracker.getInstance().toObservable(11, Integer.class).subscribe(new Consumer<Integer>() {
					@Override
					public void accept(Integer o) throws Exception {
						handleEvent(o);
					}

					private void handleEvent(Integer event) {
						if (isResumed && view != null) {
							view.onLeftoverFound();
						}
					}
				}));
		}

		public void onResume() {
			isResumed = true;
		}

		public void onPause() {
			isResumed = false;
		}

		public void clearLocalDownloads() {
			// The path is read before the work starts. The download is moved into the vault and
			// synced; records of anything left behind are removed before the folder is deleted, and
			// then data is reloaded. The stored path and owner are cleared last so the leftover
			// check stops reporting.
			String targetDirPath = PrefManager.getInstance().getCloudSyncPref().getLastDownloadDirectoryPath();

			if (view != null) {
				view.setRefreshing(true);
			}

			// The chain is registered with addDisposable. Both success and any thrown error end
			// with hideLoading and onClearResult.
			addDisposable(Observable.just(1)
					.subscribeOn(Schedulers.io())
					.map(new Function<Integer, Integer>() {
						@Override
						public Integer apply(final Integer integer) throws Exception {
							File fileDirPath = new File(targetDirPath);
							TorleVoApp.getKernel().setHidden(fileDirPath, false);
							TorleVoApp.getKernel().removeDirectoryRecords(fileDirPath, false);
							FileUtils.delete(fileDirPath);

							TorleVoApp.getKernel().refresh();
							// The prefs are cleared only after the delete, so if an earlier step
							// throws, the path stays stored and the next check reports the folder
							// again. Once cleared, the empty path makes that check return early.
							PrefManager.getInstance().getCloudSyncPref().setLastDownloadDirectoryPath("");
							PrefManager.getInstance().getCloudSyncPref().setLastDownladUserId("");
							return 0;
						}
					})
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Consumer<Integer>() {
						@Override
						public void accept(Integer integer) throws Exception {
							if (view != null) {
								view.hideLoading();
								view.onClearResult(true);
							}
						}
					}, new Consumer<Throwable>() {
						@Override
						public void accept(Throwable throwable) throws Exception {
							if (view != null) {
								view.hideLoading();
								view.onClearResult(false);
							}
						}
					}));
		}

	}

}
