/*
 * Holds cloud-sync state in Favor-generated preferences. It covers the storage region and bucket,
 * on/off and Wi-Fi switches that are both true by default, and pending upload and download counts.
 * It also keeps downloaded traffic, the last download folder and user id, two VIP-tip timestamps,
 * and flags for user-interrupted uploads and downloads.
 */
package com.torlevo.pref;

import com.cocosw.favor.AllFavor;
import com.cocosw.favor.Default;
import com.cocosw.favor.Favor;

@AllFavor
public interface CloudSyncPref {

    /**
     * The region and bucket fall back to these literal strings until a setter stores other values.
     */
    @Default("ap-mumbai")
    String getRegionName();

    void setRegionName(String regionName);

    @Default("YOUR_BUCKET_NAME")
    String getBucketName();


    void setBucketName(String bucketName);


    boolean isUploadStorageLimited();

    void setUploadStorageLimited(boolean uploadStorageLimited);

    @Default("true")
    boolean getCloudSyncState();

    void setCloudSyncState(boolean cloudSyncState);

    @Default("true")
    boolean getCloudSyncWithWithWifi();

    void setCloudSyncWithWithWifi(boolean withWithWifi);

    int getNeedUploadFileCount();

    void setNeedUploadFileCount(int needUploadFileCount);

    int getNeedDownloadFileCount();

    void setNeedDownloadFileCount(int needDownloadFileCount);

    long getLastTipsVipExipreTime();

    void setLastTipsVipExipreTime(long lastTipsVipExipreTime);

    String getLastDownloadDirectoryPath();

    void setLastDownloadDirectoryPath(String lastDownloadDirectoryPath);

    long getLastShowGetVipTipsTime();

    void setLastShowGetVipTipsTime(long lastTipsVipExipreTime);

    @Default("false")
    boolean isUserInterruptDownload();
    void setUserInterruptDownload(boolean userInterruptDownload);

    @Default("false")
    boolean isUserInterruptUpload();
    @Favor("userinterruptupload")
    void setUserInteruptUpload(boolean userInteruptUpload);


    long getTrafficDownloaded();
    void setTrafficDownloaded(long trafficDownloaded);

    void setLastDownladUserId(String lastDownloadUserId);

    String getLastDownladUserId();

}
