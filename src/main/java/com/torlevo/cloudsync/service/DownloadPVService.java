/*
 * Downloads the VIP user's cloud files into a per-user cache folder and rebuilds local directory
 * entries from them. onHandleIntent checks the user, VIP status and storage permission, lists the
 * cloud files through the base class, fetches a cloud key with retries, then walks the items whose
 * state is normal, fetching each missing metadata, thumbnail and main file through
 * CosCloudStorage. Progress lives in the cloud sync preferences: a pending-file count decremented
 * per finished item, an accumulated traffic total, and a pause flag that onCreate clears. Only a
 * run with no failure or interruption records the download directory and reports traffic to the
 * server.
 */
package com.torlevo.cloudsync.service;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.torlevo.TorleVoApp;
import com.torlevo.appstate.PrefManager;
import com.torlevo.cloudsync.storage.CloudStorage;
import com.torlevo.cloudsync.storage.cos.CosCloudStorage;
import com.torlevo.model2.CloudFile;
import com.torlevo.model2.CloudKey;
import com.torlevo.model2.UserTraffic;
import com.torlevo.network.HttpClientManager;
import com.torlevo.util.AppPreferences;
import com.evnemex.kernel.device.metadata.MetaDataFileAccessor;
import com.evnemex.kernel.media.PermissionChecker;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.quavetia.commonlibrary.rx.bus.ActionTracker;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DownloadPVService extends BaseCloudService {


    private static final Logger logger = LoggerFactory.getLogger("DownloadService");

    /**
     * Set in onCreate and cleared in onDestroy, so isDownloadRunning reports whether an instance
     * of this service currently exists.
     */
    private static boolean running = false;

    /**
     * Splits a directory id after exactly two leading characters and a slash: "ab/c/d" gives "ab"
     * and "c/d", while "abc/d" does not match at all because matches() must cover the whole
     * string.
     */
    static Pattern pattern = Pattern.compile("(.{2})/(.*)");

    public static void startDownloadService(Context context) {
        Intent intent = new Intent(context, DownloadPVService.class);
        context.startService(intent);
    }

    public static boolean isDownloadRunning() {
        return running;
    }

    CloudStorage downloader;

    public DownloadPVService() {
        super("DownloadService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        // Clears any pause left from an earlier run, so a new start always begins unpaused.
        PrefManager.getInstance().getCloudSyncPref().setUserInterruptDownload(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        if (user == null) {
            logger.info("onHandleIntent User is null.Quit!");
            return;
        }

        if (!user.isVipAccount()) {
            logger.info("onHandleIntent User is not VIP");
            return;
        }

        if (!PermissionChecker.checkPermission(DownloadPVService.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            logger.info("onHandleIntent did not have permission.Quit!");
            return;
        }

        // Local layout is <kernel cache>/download/<userId>/files, and each item's paths are
        // resolved under the files folder.
        File kernal = TorleVoApp.getKernel().getCacheDir();
        File download = new File(kernal, "download");
        File downloaduser = new File(download, user.userId);
        File downloadfiles = new File(downloaduser, "files");

        if (!downloadfiles.exists()) {
            downloadfiles.mkdirs();
        }

        List<? extends CloudFile> cloundDataItems;
        // On a network or parsing error the run ends before any download and no progress
        // preference is written.
        try {
            cloundDataItems = findAllCloudDataItems();
        } catch (Exception e) {
            e.printStackTrace();
            logger.info("onHandleIntent 访问网络出错，请检查网络链接以及返回数据.Quit.");
            return;
        }

        int tryTimes = 0;
        CloudKey cloudKey = null;
        // only failed requests are retried, up to three attempts in total
        while (true) {

            try {
                cloudKey = HttpClientManager.getInstance().getConfigService().getCloudKey(user.userId, user.authId);
                break;
            } catch (Exception e) {
                e.printStackTrace();
            }
            tryTimes++;
            if (tryTimes > 2) {
                break;
            }
        }

        // After three failed attempts the key is still null and the run stops before any download.
        if (cloudKey == null) {
            logger.info("onHandleIntent Cloud Key didnot get.");
            return;
        }

        logger.info("onHandleIntent cloud key {}", cloudKey.toString());

        downloader = new CosCloudStorage(this, user);

        // Drops every item whose state is not normal; the pending count below is taken after this
        // filter.
        Iterator<? extends CloudFile> ite = cloundDataItems.iterator();
        CloudFile cloudFile = null;
        while (ite.hasNext()) {
            cloudFile = ite.next();
            if (cloudFile.state != CloudFile.FILE_TYPE_NORMAL) {
                ite.remove();
            }
        }

        PrefManager.getInstance().getCloudSyncPref().setNeedDownloadFileCount(cloundDataItems.size());
        ActionTracker.getInstance().track(10, 0);

        logger.info("onHandleIntent CloudDataItems Cound need:" + cloundDataItems.size());

        boolean isDownloadSuccess = true;
        for (CloudFile cloudFile1 : cloundDataItems) {

            // A pause or logout stops the walk and marks the run incomplete, so the success
            // branch below does not run.
            if (PrefManager.getInstance().getCloudSyncPref().isUserInterruptDownload()) {
                logger.info("onHandleIntent 用户手动暂停了下载，下载暂停.");
                isDownloadSuccess = false;
                break;
            }

            if (AppPreferences.isUserLogout(this)) {
                logger.info("onHandleIntent 用户退出,下载暂停.");
                isDownloadSuccess = false;
                break;
            }

            try {

                // Each item resolves up to three local paths; a null path means that part is
                // skipped.
                File metadata = cloudFile1.resolveMetadataFile(downloadfiles);
                File thumbnail = cloudFile1.resolveThumbnailFile(downloadfiles);
                File file = cloudFile1.resolveFile(downloadfiles);

                // A part is fetched only when its local file is missing, so a rerun after a pause
                // or failure resumes without downloading finished parts again; its size is then
                // added to the stored traffic total.
                if (metadata != null && !metadata.exists()) {
                    if (!metadata.getParentFile().exists()) {
                        metadata.getParentFile().mkdirs();
                    }
                    downloader.download(cloudFile1.metadataKey, metadata);
                    com.evnemex.kernel.d.info.MetaDataItem m = MetaDataFileAccessor.getInstance().readMetaData(metadata);

                    if (m instanceof DirectoryMetaDataItem) {
                        logger.debug("Download Directory:" + m.toString());

                    }
                    addTrafficDownloaded(metadata.length());
                }

                // Runs for every item with metadata, including metadata already on disk from an
                // earlier run, so directory entries are recreated when absent.
                if (metadata != null) {
                    checkDirectoryMetaData(metadata);
                }

                if (thumbnail != null && !thumbnail.exists()) {
                    if (!thumbnail.getParentFile().exists()) {
                        thumbnail.getParentFile().mkdirs();
                    }
                    downloader.download(cloudFile1.thumbnailKey, thumbnail);
                    addTrafficDownloaded(thumbnail.length());
                }

                if (file != null && !file.exists()) {
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    downloader.download(cloudFile1.fileKey, file);
                    addTrafficDownloaded(file.length());
                }

                // Decremented only after all three parts succeed; an item that throws keeps its
                // place in the count and marks the run unsuccessful, but the loop continues with
                // the next item.
                int count = PrefManager.getInstance().getCloudSyncPref().getNeedDownloadFileCount();
                PrefManager.getInstance().getCloudSyncPref().setNeedDownloadFileCount(count-1);
                ActionTracker.getInstance().track(10, 0);
            } catch (Exception e) {
                e.printStackTrace();
                isDownloadSuccess = false;
            }
        }

        logger.info("onHandleIntent isDownloadSuccess:" + isDownloadSuccess + ",directpry:" + downloaduser.getAbsolutePath());

        // Reached only when no item threw and the walk was not stopped by pause or logout.
        if (isDownloadSuccess) {
            PrefManager.getInstance().getCloudSyncPref().setLastDownloadDirectoryPath(downloaduser.getAbsolutePath());
            PrefManager.getInstance().getCloudSyncPref().setLastDownladUserId(user.userId);
            ActionTracker.getInstance().track(11, 0);


            UserTraffic traffic = new UserTraffic();
            traffic.traffic = PrefManager.getInstance().getCloudSyncPref().getTrafficDownloaded();
            traffic.userId = user.userId;
            // The stored traffic total is reset to zero only after the server accepts it; on
            // failure it carries over and keeps growing in the next run.
            try {
                HttpClientManager.getInstance().getConfigService().syncDownloadTraffic(traffic, user.userId, user.authId);
                PrefManager.getInstance().getCloudSyncPref().setTrafficDownloaded(0L);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        downloader.destroy();

    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links; the trailing separator
     * keeps a sibling such as /x/download2/f from matching the base /x/download. Canonicalising
     * can throw IOException, which the caller's catch logs.
     */
    private static boolean isInsideDirectory(File base, File child) throws IOException {
        String basePath = base.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return child.getCanonicalPath().startsWith(basePath);
    }

    /**
     * Read-modify-write on the preference; the total persists across runs until a successful
     * traffic sync resets it.
     */
    private void addTrafficDownloaded(long length) {

        long temp = PrefManager.getInstance().getCloudSyncPref().getTrafficDownloaded() + length;
        PrefManager.getInstance().getCloudSyncPref().setTrafficDownloaded(temp);

    }

    /**
     * For a file metadata record, ensures the directory it names exists as a marker file under the
     * metadata file's grandparent, written with directory metadata carrying the recorded directory
     * name. Records that are not file metadata are ignored, and any error, including a null
     * directory id, is logged and swallowed so the download loop continues.
     */
    private void checkDirectoryMetaData(File metadata) {

        logger.info("checkDirectoryMetaData checkDirectoryMetaData");

        File metaDataFile = metadata.getParentFile();
        // For a metadata file at .../files/ab/m the base is .../files.
        File download = metaDataFile.getParentFile();

        try {

            com.evnemex.kernel.d.info.MetaDataItem m = MetaDataFileAccessor.getInstance().readMetaData(metadata);

            if (!(m instanceof FileMetaDataItem)) {
                return;
            }

            FileMetaDataItem fileMetaDataItem = (FileMetaDataItem) m;

            logger.info("checkDirectoryMetaData,metadata:{}", fileMetaDataItem);

            String directoryName = fileMetaDataItem.directoryName;

            String directoryId = fileMetaDataItem.directoryId; //ab/asdfasdfasf;

            logger.info("checkDirectoryMetaData,directoryName:{},directoryId:{}", directoryName, directoryId);

            Matcher matcher = pattern.matcher(directoryId);
            String dirName = null;
            String fileName = null;

            boolean result = matcher.matches();
            if (result) {
                //ab
                dirName = matcher.group(1);
                //asdfasdfasf
                fileName = matcher.group(2);

                // With base .../files and directory id "ab/xyz" the marker is .../files/ab/xyz; an
                // id such as "ab/../../x" resolves outside the base and is rejected below.
                File childDirName = new File(download, dirName);

                File childDirFile = new File(childDirName, fileName);

                if (!isInsideDirectory(download, childDirFile)) {
                    logger.warn("checkDirectoryMetaData directoryId outside download directory:{}", directoryId);
                    return;
                }

                if (!childDirFile.getParentFile().exists()) {
                    childDirFile.getParentFile().mkdirs();
                }

                // The marker is created only if missing, but its directory metadata is rewritten
                // on every call.
                if (!childDirFile.exists()) {
                    childDirFile.createNewFile();
                }

                DirectoryMetaDataItem directoryMetaData = new DirectoryMetaDataItem(childDirFile, directoryName, null, DirectoryMetaDataItem.CreatorType.CREAT_BY_USER);

                MetaDataFileAccessor.getInstance().writeMetaData(childDirFile, directoryMetaData);
            }

        } catch (Exception e) {

            logger.warn("checkDirectoryMetaData error.", e);

        }


    }


}
