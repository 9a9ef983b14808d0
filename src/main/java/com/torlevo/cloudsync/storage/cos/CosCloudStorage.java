/*
 * Implements the storage contract on COS, turning its asynchronous transfer tasks into blocking
 * calls. The constructor reads bucket and region from the cloud sync preferences. It builds an
 * HTTPS service whose credentials come from CosCredentialProvider, plus a transfer manager that
 * holds the chunking thresholds. upload and download each start a task, register progress, result
 * and state listeners, then block on a one-count latch that the result listener releases. The
 * outcome comes back through a shared success flag, and failure is raised as RuntimeException.
 * delete calls the service directly and reports the outcome as a boolean.
 */
package com.torlevo.cloudsync.storage.cos;

import android.content.Context;
import android.util.Log;

import com.torlevo.appstate.PrefManager;
import com.torlevo.cloudsync.storage.CloudStorage;
import com.torlevo.model2.User;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.DeleteObjectRequest;
import com.tencent.cos.xml.transfer.COSXMLDownloadTask;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CosCloudStorage implements CloudStorage {
    private CosXmlService cosService;
    private TransferManager transferManager;
    private Context context;
    private static final Logger logger = LoggerFactory.getLogger("Tencent");
    private String bucketName = "";
    /**
     * Written by the result listener on the SDK's callback thread and read after the latch opens;
     * countDown happens-before the matching await returns, so the write is visible. The flag is
     * per instance, which is why upload is synchronized: concurrent calls would otherwise
     * overwrite each other's outcome.
     */
    private boolean uploadSuccess = false;
    /**
     * Download counterpart of uploadSuccess; upload and download lock the same instance, so only
     * one transfer at a time runs through one instance.
     */
    private boolean downloadSuccess = false;

    public CosCloudStorage(Context context, User user) {
        this.context = context;
        // Bucket and region are read once here, so later preference changes only apply to a newly
        // built instance.
        bucketName = PrefManager.getInstance().getCloudSyncPref().getBucketName();

        String region = PrefManager.getInstance().getCloudSyncPref().getRegionName();
        logger.debug("Bucket:{},Region:{}", bucketName, region);

        CosCredentialProvider cosCredentialProvider = new CosCredentialProvider(user);
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(true)
                .setDebuggable(true)
                .builder();

        // 初始化 COSClient
        cosService = new CosXmlService(context, serviceConfig, cosCredentialProvider);

        // 传输配置：各项大小阈值（字节）
        TransferConfig transferConfig = new TransferConfig.Builder()
                .setDivisionForCopy(5 * 1024 * 1024)
                .setDivisionForUpload(5 * 1024 * 1024)
                .setSliceSizeForCopy(2 * 1024 * 1024)
                .setSliceSizeForUpload(1 * 1024 * 1024)
                .build();

        // Uploads past the 5 MiB (5,242,880 byte) threshold go as multipart in 1 MiB slices, so a
        // 12 MiB file is sent in 12 parts; copies split at the same threshold into 2 MiB slices.
        transferManager = new TransferManager(cosService, transferConfig);
    }

    /**
     * Runs on the calling thread and waits for the service's answer; client and service errors are
     * printed and both map to false, so callers only learn success or not.
     */
    @Override
    public boolean delete(String key) {
        DeleteObjectRequest request = new DeleteObjectRequest(bucketName, key);
        try {
            cosService.deleteObject(request);
            return true;
        } catch (CosXmlClientException clientException) {
            clientException.printStackTrace();
        } catch (CosXmlServiceException serviceException) {
            serviceException.printStackTrace();
        }
        return false;
    }

    private void logTencent(String msg) {
        Log.d("Tencent", msg);
    }

    /**
     * Blocks the caller until the task reports a result; returns normally only on success and
     * otherwise throws RuntimeException.
     */
    @Override
    public synchronized void upload(String key, File file) {
        // 文件上传
        logTencent("start uploadFile:" + key);
        // One count: whichever of onSuccess or onFail fires releases the await below.
        CountDownLatch pauseSignal = new CountDownLatch(1);
        String srcPath = file.getAbsolutePath();
        // A null upload id starts a fresh upload rather than resuming an earlier multipart one.
        COSXMLUploadTask transferTask = transferManager.upload(bucketName, key, srcPath, null);
        transferTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
                // Percent of complete over target, e.g. 3 of 4 logs 75%. With target at 0, the cast
                // gives 0 for 0/0 and Integer.MAX_VALUE for a positive complete.
                Log.d("Tencent", String.format("progress = %d%%", (int) (complete * 1.0F / target * 100.0F)));
            }
        });
        transferTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // The cast relies on an upload task delivering the upload result type.
                COSXMLUploadTask.COSXMLUploadTaskResult cosXmlResult =
                        (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                Log.d("Tencent", "Success: " + cosXmlResult.printResult());
                uploadSuccess = true;
                pauseSignal.countDown();
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException,
                    CosXmlServiceException serviceException) {
                // When clientException is null, the message comes from serviceException.
                String errorMessage = clientException == null
                        ? serviceException.getMessage() : clientException.toString();
                Log.d("Tencent", "Failed: " + errorMessage);
                uploadSuccess = false;
                pauseSignal.countDown();
            }
        });
        transferTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {
                Log.d("Tencent", "Task state:" + state.name());
            }
        });

        try {
            pauseSignal.await();
            Log.d("Tencent", "uploadFile success.");
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
            throw new RuntimeException("upload error", e);
        }

        // Both listener branches assign the flag before counting down, so a previous call's
        // outcome never leaks into this check.
        if (!uploadSuccess) {
            throw new RuntimeException("upload error");
        }
    }

    /**
     * 同步下载
     */
    @Override
    public synchronized String download(String key, File targetFile) {
        // The task takes directory and file name separately, so the parent directory is created
        // first; the result of mkdirs is not checked.
        if (!targetFile.getParentFile().exists()) {
            targetFile.getParentFile().mkdirs();
        }


        logTencent("start downloadFile:" + key + ",targetFile:" + targetFile.getAbsolutePath());
        CountDownLatch pauseSignal = new CountDownLatch(1);
        // The SDK's download call needs the context; the object is written into the target's
        // directory under the target's name.
        COSXMLDownloadTask transferTask = transferManager.download(context, bucketName, key,
                targetFile.getParentFile().getAbsolutePath(), targetFile.getName());
        transferTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
                // Same percentage formula as upload, with the same results when target is 0.
                Log.d("Tencent", String.format("progress = %d%%", (int) (complete * 1.0F / target * 100.0F)));
            }
        });
        transferTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                COSXMLDownloadTask.COSXMLDownloadTaskResult cosXmlResult =
                        (COSXMLDownloadTask.COSXMLDownloadTaskResult) result;
                Log.d("Tencent", "Success: " + cosXmlResult.printResult());
                downloadSuccess = true;
                pauseSignal.countDown();
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException,
                    CosXmlServiceException serviceException) {
                // When clientException is null, the message comes from serviceException.
                String errorMessage = clientException == null
                        ? serviceException.getMessage() : clientException.toString();
                Log.d("Tencent", "Failed: " + errorMessage);
                Log.d("Tencent", "URL:" + request.getRequestURL());
                downloadSuccess = false;
                pauseSignal.countDown();
            }
        });
        transferTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {
                Log.d("Tencent", "Task state:" + state.name());
            }
        });

        try {
            pauseSignal.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
            throw new RuntimeException("下载出错", e);
        }

        if (!downloadSuccess) {
            throw new RuntimeException("下载出错");
        }

        // Success is signalled only by returning without an exception; the value returned is null.
        return null;
    }

    /**
     * Only the transfer manager reference is dropped. upload and download dereference it, so
     * neither may be called after this.
     */
    @Override
    public void destroy() {
        transferManager = null;
    }

}
