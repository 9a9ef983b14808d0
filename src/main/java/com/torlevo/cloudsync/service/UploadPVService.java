/*
 * Uploads the VIP user's local album files to cloud storage and registers each upload with the
 * sync server. onHandleIntent checks permission, user, VIP status and storage quota, gathers the
 * file records found for each kernel album, fetches the cloud file map and a cloud key, and drops
 * items the cloud already holds. Each remaining item is then re-checked against logout, the sync
 * switch, the Wi-Fi-only setting, the pause flag and quota before its metadata, thumbnail and main
 * file are replaced in storage and its record submitted. The pending upload count and quota flag
 * in the cloud sync preferences track progress, with ActionTracker notified as they change.
 */
package com.torlevo.cloudsync.service;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.torlevo.TorleVoApp;
import com.torlevo.appstate.PrefManager;
import com.torlevo.cloudsync.storage.CloudStorage;
import com.torlevo.cloudsync.storage.cos.CosCloudStorage;
import com.torlevo.model2.CloudFile;
import com.torlevo.model2.CloudKey;
import com.torlevo.model2.User;
import com.torlevo.network.HttpClientManager;
import com.torlevo.util.AppPreferences;
import com.torlevo.util.NetworkUtils;
import com.evnemex.kernel.media.PermissionChecker;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.GifMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.quavetia.commonlibrary.rx.bus.ActionTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UploadPVService extends BaseCloudService {

    private static final Logger logger = LoggerFactory.getLogger("UploadService");

    /**
     * Separate from the base class's user field; set in onCreate from the application context and
     * reloaded from preferences for each item.
     */
    private User user;

    private CloudStorage uploader;

    private static boolean running = false;

    /**
     * Any exception from startService is printed and swallowed, so callers get no sign of a failed
     * start.
     */
    public static void startUploadService(Context context) {
        try {
            Intent intent = new Intent(context, UploadPVService.class);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stopUploadService(Context context) {
        Intent intent = new Intent(context, UploadPVService.class);
        context.stopService(intent);
    }

    public static boolean isRunning() {
        return running;
    }

    public UploadPVService() {
        super("UploadService");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        user = AppPreferences.getUser(getApplicationContext());
        running = true;
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (!PermissionChecker.checkPermission(UploadPVService.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            logger.info("permission is not granted.");
            return;
        }

        if (user == null) {
            logger.info("User is Null.");
            return;
        }

        if (!user.isVipAccount()) {
            logger.info("User is Not Vip.");
            return;
        }

        //总容量限制
        if (user.usageStorage >= user.totalStorage) {
            logger.info("上传容量超过限制,停止上传,UsageStorage:{},TotalStorage:{}", user.usageStorage, user.totalStorage);
            // The flag stays set and nothing is uploaded; the per-item check below clears it once
            // usage is back under the total.
            PrefManager.getInstance().getCloudSyncPref().setUploadStorageLimited(true);
            return;
        }

        List<? extends MetaDataItem> allDirectory = TorleVoApp.getKernel().getAlbums();

        List<FileMetaDataItem> needUploadItems = new ArrayList<>();

        for (MetaDataItem directory : allDirectory) {

            // Every entry from getAlbums must be a directory record, since each is cast without a
            // check.
            DirectoryMetaDataItem dm = (DirectoryMetaDataItem) directory;
            List<MetaDataItem> filelist = TorleVoApp.getKernel().findAlbumsByName(dm.getPathId());

            for (MetaDataItem metaDataItem : filelist) {
                if (metaDataItem instanceof FileMetaDataItem) {

                    FileMetaDataItem temp = (FileMetaDataItem) metaDataItem;

                    File metadataFile = temp.getPathFile(TorleVoApp.getKernel().getBackupDir());

                    // File records lacking a directory id or name take them from their album and
                    // are saved back asynchronously; the download side uses these fields to
                    // rebuild directories.
                    if(TextUtils.isEmpty(temp.directoryId) || TextUtils.isEmpty(temp.directoryName)){
                        temp.directoryId=dm.getPathId();
                        temp.directoryName = dm.name;
                        temp.saveAsync(metadataFile);
                    }

                    needUploadItems.add(temp);
                }
            }
        }

        Map<String, ? extends CloudFile> cdis = null;
        try {
            // If the cloud list cannot be read the run ends before any upload.
            cdis = buildCloudDataItemMap();
        } catch (Exception e) {
            logger.warn("User get cloud data error.");
            e.printStackTrace();
            return;
        }

        int tryTime = 0;
        CloudKey cloudKey = null;
        // only failed requests are retried, up to three attempts in total
        while (true) {

            try {

                cloudKey = HttpClientManager.getInstance().getConfigService().getCloudKey(user.userId, user.authId);
                break;
            } catch (Exception e) {

                e.printStackTrace();
            }
            tryTime++;
            if (tryTime > 2) {
                break;
            }
        }

        if (cloudKey == null) {
            logger.warn("Cloud Key didnot get.");
            return;
        }

        uploader = new CosCloudStorage(UploadPVService.this, user);

        Iterator<FileMetaDataItem> ite = needUploadItems.iterator();
        while (ite.hasNext()) {
            FileMetaDataItem fmdi = ite.next();

            //过滤掉已经上传了的图片，以及状态为删除的图片
            String id = String.format("%s/%s", user.userId, fmdi.getPathId());
            // The lookup key has the same userId/pathId form as the metadata key built for uploads
            // below, and the map is keyed by metadata key.
            CloudFile cdi = cdis.get(id);
            // Items absent from the cloud stay; items with a normal cloud state are dropped; items
            // with another state are dropped only when the local copy is in the recycle bin, so
            // the others are uploaded again.
            if (cdi != null) {
                if (cdi.state == CloudFile.FILE_TYPE_NORMAL) {
                    ite.remove();
                } else if (fmdi.recycleBin) {
                    ite.remove();
                }
            }
        }

        PrefManager.getInstance().getCloudSyncPref().setNeedUploadFileCount(needUploadItems.size());
        ActionTracker.getInstance().track(9, 0);

        logger.info("Need Upload Item count:" + needUploadItems.size());

        for (FileMetaDataItem fmdi : needUploadItems) {

            // Each skip condition below uses continue, so the remaining items are still walked and
            // each is checked again.
            if (AppPreferences.isUserLogout(UploadPVService.this)) {
                logger.info("user is logout");
                continue;
            }

            // Reloaded each time so the usage figures saved after the previous upload are the ones
            // compared with the quota below.
            user = AppPreferences.getUser(UploadPVService.this);

            if (user == null) {
                logger.info("User is Null.");
                continue;
            }

            boolean cloudSyncState = PrefManager.getInstance().getCloudSyncPref().getCloudSyncState();
            //cloudSyncState为true， 表示用户还没有关闭，同步功能
            if (!cloudSyncState) {
                logger.info("用户已关闭开关.暂停同步");
                // The sync switch, Wi-Fi-only and pause branches each zero the pending count and
                // notify the tracker before skipping the item.
                PrefManager.getInstance().getCloudSyncPref().setNeedUploadFileCount(0);
                ActionTracker.getInstance().track(9, 0);
                continue;
            }

            //如果用户没有勾选移动数据同步，并且当前状态不为wifi状态.过滤掉移动数据
            if (PrefManager.getInstance().getCloudSyncPref().getCloudSyncWithWithWifi() && !NetworkUtils.isWifiConnected(UploadPVService.this)) {
                logger.info("用户打开了wifi下同步，当前网络为非WIFI状态。暂停同步");
                PrefManager.getInstance().getCloudSyncPref().setNeedUploadFileCount(0);
                ActionTracker.getInstance().track(9, 0);
                continue;
            }

            //备份功能暂停
            boolean userPuaseUpload = PrefManager.getInstance().getCloudSyncPref().isUserInterruptUpload();
            if (userPuaseUpload) {
                logger.info("用户暂停了同步");
                PrefManager.getInstance().getCloudSyncPref().setNeedUploadFileCount(0);
                ActionTracker.getInstance().track(9, 0);
                continue;
            }

            //忽略Faker创建的文件
            if (MetaDataItem.UserType.USER_FAKEER.getUserName().equals(fmdi.user)) {
                logger.info("当前文件的创建者是Faker.跳过该文件。");
                continue;
            }

            //文件容量限制
            if (user.usageStorage >= user.totalStorage) {
                logger.info("上传容量超过限制,停止上传");
                PrefManager.getInstance().getCloudSyncPref().setUploadStorageLimited(true);
                ActionTracker.getInstance().track(9, 0);
                continue;
            }
            // Reached only when usage is below the total, so the limit flag is cleared for this
            // item.
            PrefManager.getInstance().getCloudSyncPref().setUploadStorageLimited(false);

            //metadata
            File f = fmdi.getPathFile(TorleVoApp.getKernel().getBackupDir());

            File thumb = null;
            //thumbnail
            if (!TextUtils.isEmpty(fmdi.getThumbnailPath())) {
                thumb = fmdi.getThumbnailFile(TorleVoApp.getKernel().getBackupDir());

            }

            //origin file
            File ofile = fmdi.getTargetFile(TorleVoApp.getKernel().getBackupDir());

            // Each key is the user id, a slash and the record's relative path: user u1 and path id
            // p give u1/p.
            String metadataKey = String.format("%s/%s", user.userId, fmdi.getPathId());
            String thumbKey = null;
            // A thumbnail key is set only when the thumbnail path is non-empty and the file
            // exists; otherwise no thumbnail is uploaded and its size counts as 0.
            if (thumb != null && thumb.exists()) {
                thumbKey = String.format("%s/%s", user.userId, fmdi.getThumbnailPath());
            }
            String fileKey = String.format("%s/%s", user.userId, fmdi.targetPath);

            CloudFile cdi = new CloudFile();
            cdi.id = metadataKey;

            cdi.metadataKey = metadataKey;
            cdi.thumbnailKey = thumbKey;
            cdi.fileKey = fileKey;

            // GIF records get type 0 and the rest 1; type 0 later increases photoCount and any
            // other value increases videoCount.
            cdi.fileType = (fmdi instanceof GifMetaDataItem) ? 0 : 1;

            // Sizes are read from disk now; a missing file gives length 0.
            cdi.fileSize = ofile.length();
            cdi.md5 = "";
            cdi.metadataSize = f.length();
            cdi.thumbnailSize = (thumb == null || !thumb.exists()) ? 0 : thumb.length();
            int index = 0;
            try {
                logger.info("处理metadata:" + metadataKey);

                // Each part's earlier copy is deleted (deleting a missing object succeeds too), then
                // the part is uploaded; a failed upload throws and skips the item.
                uploader.delete(metadataKey);
                uploader.upload(metadataKey, f);

                logger.info("处理metadata成功:" + metadataKey);

                logger.info("处理thumbnail:" + thumbKey);
                if (!TextUtils.isEmpty(thumbKey)) {
                    uploader.delete(thumbKey);
                    uploader.upload(thumbKey, thumb);
                }
                logger.info("处理thumbnail成功:" + thumbKey);

                logger.info("处理文件:" + fileKey);
                uploader.delete(fileKey);
                uploader.upload(fileKey, ofile);
                logger.info("处理文件成功:" + fileKey);

                android.util.Log.d("UploadService", "cdi:" + cdi);

                // submit the file info to the sync server, up to three attempts
                index = 0;
                boolean needTrySync = true;
                while (needTrySync) {
                    try {
                        logger.info("文件信息已上传同步服务器，次数" + (index + 1));
                        HttpClientManager.getInstance().getConfigService().submitFileLost(cdi, user.userId, user.authId);
                        // Local usage grows by the three sizes only after the server accepts the
                        // record: sizes 1000, 200 and 50 add 1250.
                        user.usageStorage += (cdi.fileSize + cdi.metadataSize + cdi.thumbnailSize);

                        if (cdi.fileType == 0) {
                            user.photoCount++;
                        } else {
                            user.videoCount++;
                        }

                        // The updated user is saved only while still logged in, so no user record
                        // is written back after logout.
                        if (!AppPreferences.isUserLogout(UploadPVService.this)) {
                            AppPreferences.saveUser(UploadPVService.this, user);
                        }

                        int count = PrefManager.getInstance().getCloudSyncPref().getNeedUploadFileCount();
                        PrefManager.getInstance().getCloudSyncPref().setNeedUploadFileCount(count-1);
                        ActionTracker.getInstance().track(9, 0);

                        logger.info("同步服务器成功");
                        needTrySync = false;

                    } catch (Exception e) {
                        logger.info("同步服务器失败");
                        e.printStackTrace();
                        index++;
                        // index reaches 3 after the third failure, ending the loop; the uploaded
                        // objects stay in storage but usage and the pending count are not updated.
                        if (index > 2) {
                            needTrySync = false;
                        }
                    }
                }


            } catch (Exception e) {
                // A storage error in any part skips the submission for this item and leaves its
                // pending count in place; the loop moves on to the next item.
                e.printStackTrace();
            }

        }

        // Reached only after the cloud key was obtained, so uploader is set here.
        uploader.destroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
    }
}
