package com.torlevo.ui.index;

import android.support.v4.app.NotificationManagerCompat;

import com.evnemex.kernel.backup.VaultFinder;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.da.manager.DataManager;
import com.evnemex.kernel.media.PermissionChecker;
import com.evnemex.kernel.model.MetaDataBundle;
import com.intruder.capture.MediaFolderQuery;
import com.intruder.capture.model.IntruderPhotoItem;
import com.torlevo.TorleVoApp;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.appstate.PrefManager;
import com.torlevo.base.MvpBase;
import com.torlevo.pref.ApplicationPref;
import com.torlevo.util.AppPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Home screen bookkeeping: open and active times, the storage and empty-state hints, the intruder
 * photos taken since the last visit, and an old vault found on the SD card.
 */
public class IndexStatsContract {

    public interface IndexStatsView extends MvpBase.BaseView {
        void showDirectoryCount(boolean isEncrypted, int count);

        void showEmptyState();

        void showStorageWarning(boolean diskFull);

        void showSdCardDirectory(MetaDataBundle metaDataBundle);

        void showSdCardCopyResult(boolean success);

        void showDirectoryList(List<IntruderPhotoItem> result);
    }

    public static class IndexStatsPresenter extends MvpBase.BasePresenter<IndexStatsView> {

        private static final String WRITE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";

        /** Below this many free bytes on the vault's volume the disk counts as full. */
        private static final long MIN_FREE_BYTES = 50L * 1024 * 1024;

        /** The old vault last offered by loadSdCardDirectory; addSdCardDirectory imports it. */
        private MetaDataBundle pendingBundle;

        /** Stores the install time and version once, and the time of every open. */
        public void recordAppOpen() {
            ApplicationPref pref = PrefManager.getInstance().getApplicationPref();
            if (pref.getInstallTime() <= 0) {
                pref.setInstallTime(System.currentTimeMillis());
                pref.setInstallVersionCode(PermissionChecker.getVersionCode(context));
            }
            PrefManager.getInstance().getEventTimePref().setLastOpenTime(System.currentTimeMillis());
        }

        public void refreshStorageWarning() {
            File root = TorleVoApp.getKernel().getCacheDir();
            boolean diskFull = root != null && root.exists() && root.getUsableSpace() < MIN_FREE_BYTES;
            if (view != null) {
                view.showStorageWarning(diskFull);
            }
        }

        /**
         * With the intruder feature on, hands the view the intruder photos taken after the last
         * visit of the intruder list (an empty list otherwise).
         */
        public void loadDirectoryList() {
            addDisposable(Observable.just(1).subscribeOn(Schedulers.io()).map(new Function<Integer, List<IntruderPhotoItem>>() {
                @Override
                public List<IntruderPhotoItem> apply(Integer ignore) {
                    if (context == null || !AppPreferences.isIntruderOpenState(context)) {
                        return new ArrayList<IntruderPhotoItem>();
                    }
                    long lastAccess = AppPreferences.getIntruderLastAccessTime(context);
                    MediaFolderQuery query = MediaFolderQuery.getInstance();
                    return query.filterAfter(query.queryAll(), lastAccess);
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<IntruderPhotoItem>>() {
                @Override
                public void accept(List<IntruderPhotoItem> photos) {
                    if (view != null) {
                        view.showDirectoryList(photos);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    throwable.printStackTrace();
                }
            }));
        }

        public void updateEmptyState() {
            DataManager.DirectoryStats stats = TorleVoApp.getKernel().getStorageOption();
            if (view == null) {
                return;
            }
            int count = stats == null ? 0 : stats.photoCount + stats.videoCount;
            if (count <= 0) {
                view.showEmptyState();
            } else {
                view.showDirectoryCount(true, count);
            }
        }

        public void saveLastActiveTime() {
            PrefManager.getInstance().getNotificationPref().setLastActiveTime(System.currentTimeMillis());
        }

        /**
         * Moves the files of the pending old vault into the current one, then reports the result.
         */
        public void addSdCardDirectory() {
            final MetaDataBundle bundle = pendingBundle;
            if (bundle == null || bundle.directory == null) {
                return;
            }
            addDisposable(Observable.just(bundle).subscribeOn(Schedulers.io()).map(new Function<MetaDataBundle, Boolean>() {
                @Override
                public Boolean apply(MetaDataBundle metaDataBundle) {
                    TorleVoApp.getKernel().setHidden(metaDataBundle.directory, true);
                    return true;
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean success) {
                    pendingBundle = null;
                    if (view != null) {
                        view.showSdCardCopyResult(success);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    throwable.printStackTrace();
                    if (view != null) {
                        view.showSdCardCopyResult(false);
                    }
                }
            }));
        }

        /**
         * With storage permission, and until an old vault has been offered once, looks for the
         * newest other vault on the SD card and offers it to the view.
         */
        public void loadSdCardDirectory() {
            if (context == null || !PermissionChecker.checkPermission(context, WRITE_PERMISSION)
                    || AppPreferences.isLoadOk(context) || VaultFinder.getInstance() == null) {
                return;
            }
            addDisposable(Observable.just(1).subscribeOn(Schedulers.io()).map(new Function<Integer, List<MetaDataBundle>>() {
                @Override
                public List<MetaDataBundle> apply(Integer ignore) {
                    List<MetaDataBundle> found = new ArrayList<>();
                    MetaDataBundle latest = VaultFinder.getInstance().getLatestVault();
                    if (latest != null) {
                        found.add(latest);
                    }
                    return found;
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<MetaDataBundle>>() {
                @Override
                public void accept(List<MetaDataBundle> found) {
                    if (found.isEmpty() || view == null) {
                        return;
                    }
                    pendingBundle = found.get(0);
                    AppPreferences.setLoadOk(context);
                    view.showSdCardDirectory(pendingBundle);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    throwable.printStackTrace();
                }
            }));
        }

        /**
         * Reports the names of the visible directories when they differ from the last report.
         */
        public void reportDirectories() {
            List<MetaDataItem> albums = TorleVoApp.getKernel().getAlbums();
            StringBuilder names = new StringBuilder();
            if (albums != null) {
                for (MetaDataItem album : albums) {
                    if (names.length() > 0) {
                        names.append(',');
                    }
                    names.append(album.name);
                }
            }
            String current = names.toString();
            if (!current.equals(PrefManager.getInstance().getOtherPref().getLastReportDirectories())) {
                AnalyticsHelper.recordEvent("user_directories", current);
                PrefManager.getInstance().getOtherPref().setLastReportDirectories(current);
            }
        }

        /**
         * No push token can be read from the served messaging SDK, so this reports whether the
         * user lets push notifications through.
         */
        public void reportPushToken() {
            if (context == null) {
                return;
            }
            boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
            AnalyticsHelper.recordEvent("user_push_enabled", enabled ? "1" : "0");
        }

        /** Stops the loads still running for this screen. */
        public void onDestroyCleanup() {
            pendingBundle = null;
            if (compositeDisposable != null) {
                compositeDisposable.clear();
            }
        }
    }
}
