package com.torlevo.cloudsync.storage.cos;

import android.content.Context;
import android.util.Log;

import com.torlevo.appstate.PrefManager;
import com.torlevo.cloudsync.storage.CloudStorage;
import com.torlevo.model2.User;
import com.tencent.a.a.e.c_2;
import com.tencent.a.a.e.i;
import com.tencent.a.a.e.j;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CosCloudStorage implements CloudStorage {
    private com.tencent.a.a.a_2 cosService;
    private i transferManager;
    private Context context;
    private static final Logger logger = LoggerFactory.getLogger("Tencent");
    /**
     * Bucket and region come from prefs once, at construction. Later pref changes need a new
     * instance.
     */
    private String bucketName = "";
    private boolean uploadSuccess = false;
    private boolean downloadSuccess = false;

    public CosCloudStorage(Context context, User user) {
        this.context = context;
        bucketName = PrefManager.getInstance().getCloudSyncPref().getBucketName();

        String region = PrefManager.getInstance().getCloudSyncPref().getRegionName();
        logger.debug("Bucket:{},Region:{}", bucketName, region);

        CosCredentialProvider cosCredentialProvider = new CosCredentialProvider(user);
        com.tencent.a.a.b_2 serviceConfig = new com.tencent.a.a.b_2.a_2()
                .eP(region)
                .cD(true)
                .cE(true)
                .RM();

        // 初始化 COSClient
        cosService = new com.tencent.a.a.a_2(context, serviceConfig, cosCredentialProvider);

        // 传输配置：各项大小阈值（字节）
        com.tencent.a.a.e.h transferConfig = new com.tencent.a.a.e.h.a_2()
                .bQ(5 * 1024 * 1024)
                .bS(5 * 1024 * 1024)
                .bR(2 * 1024 * 1024)
                .bT(1 * 1024 * 1024)
                .Su();

        transferManager = new i(cosService, transferConfig);
    }

    @Override
    public boolean delete(String key) {
        // Returns true only when the request finishes without a client or service exception.
        // Errors are printed, not rethrown.
        com.tencent.a.a.d.a.k request = new com.tencent.a.a.d.a.k(bucketName, key);
        try {
            cosService.a(request);
            return true;
        } catch (com.tencent.a.a.b.a_2 clientException) {
            clientException.printStackTrace();
        } catch (com.tencent.a.a.b.b_2 serviceException) {
            serviceException.printStackTrace();
        }
        return false;
    }

    private void logTencent(String msg) {
        Log.d("Tencent", msg);
    }

    @Override
    public synchronized void upload(String key, File file) {
        // 文件上传
        logTencent("start uploadFile:" + key);
        // Counted down by whichever result callback fires, so await returns once the transfer has
        // ended.
        CountDownLatch pauseSignal = new CountDownLatch(1);
        String srcPath = file.getAbsolutePath();
        c_2 transferTask = transferManager.n(bucketName, key, srcPath, null);
        transferTask.b(new com.tencent.a.a.c.a_2() {
            @Override
            public void onProgress(long p1, long p2) {
                // Percent of p1 over p2, e.g. 3 of 4 logs 75%. With p2 at 0, the cast gives 0 for
                // 0/0 and Integer.MAX_VALUE for a positive p1.
                Log.d("Tencent", String.format("progress = %d%%", (int) (p1 * 1.0F / p2 * 100.0F)));
            }
        });
        transferTask.a(new com.tencent.a.a.c.b_2() {
            @Override
            public void a(com.tencent.a.a.d.a_2 p1, com.tencent.a.a.d.b_2 p2) {
                c_2.b_2 cosXmlResult = (c_2.b_2) p2;
                Log.d("Tencent", "Success: " + cosXmlResult.RV());
                uploadSuccess = true;
                pauseSignal.countDown();
            }

            @Override
            public void a(com.tencent.a.a.d.a_2 p1, com.tencent.a.a.b.a_2 p2, com.tencent.a.a.b.b_2 p3) {
                // When p2 is null, the message comes from p3.
                String errorMessage = p2 == null ? p3.getMessage() : p2.toString();
                Log.d("Tencent", "Failed: " + errorMessage);
                uploadSuccess = false;
                pauseSignal.countDown();
            }
        });
        transferTask.a(new com.tencent.a.a.e.k() {
            @Override
            public void a(j state) {
                Log.d("Tencent", "Task state:" + state.name());
            }
        });

        try {
            // Blocks the calling thread until a result callback fires.
            pauseSignal.await();
            Log.d("Tencent", "uploadFile success.");
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
            throw new RuntimeException("upload error", e);
        }

        // Failure surfaces as an unchecked exception, because the interface returns void.
        if (!uploadSuccess) {
            throw new RuntimeException("upload error");
        }
    }

    /**
     * 同步下载
     */
    @Override
    public synchronized String download(String key, File targetFile) {
        // The transfer writes into this directory, so it must exist before the task starts.
        if (!targetFile.getParentFile().exists()) {
            targetFile.getParentFile().mkdirs();
        }


        logTencent("start downloadFile:" + key + ",targetFile:" + targetFile.getAbsolutePath());
        CountDownLatch pauseSignal = new CountDownLatch(1);
        // The destination is passed as parent directory plus file name, both taken from
        // targetFile.
        com.tencent.a.a.e.a_2 transferTask = transferManager.a(context, bucketName, key,
                targetFile.getParentFile().getAbsolutePath(), targetFile.getName());
        transferTask.b(new com.tencent.a.a.c.a_2() {
            @Override
            public void onProgress(long p1, long p2) {
                Log.d("Tencent", String.format("progress = %d%%", (int) (p1 * 1.0F / p2 * 100.0F)));
            }
        });
        transferTask.a(new com.tencent.a.a.c.b_2() {
            @Override
            public void a(com.tencent.a.a.d.a_2 p1, com.tencent.a.a.d.b_2 p2) {
                com.tencent.a.a.e.a_2.b_2 cosXmlResult = (com.tencent.a.a.e.a_2.b_2) p2;
                Log.d("Tencent", "Success: " + cosXmlResult.RV());
                downloadSuccess = true;
                pauseSignal.countDown();
            }

            @Override
            public void a(com.tencent.a.a.d.a_2 p1, com.tencent.a.a.b.a_2 p2, com.tencent.a.a.b.b_2 p3) {
                // When p2 is null, the message comes from p3.
                String errorMessage = p2 == null ? p3.getMessage() : p2.toString();
                Log.d("Tencent", "Failed: " + errorMessage);
                Log.d("Tencent", "URL:" + p1.gO());
                downloadSuccess = false;
                pauseSignal.countDown();
            }
        });
        transferTask.a(new com.tencent.a.a.e.k() {
            @Override
            public void a(j state) {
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

        // Throws on failure. On success the method returns null, so callers read targetFile
        // instead.
        if (!downloadSuccess) {
            throw new RuntimeException("下载出错");
        }

        return null;
    }

    @Override
    public void destroy() {
        transferManager = null;
    }

}
