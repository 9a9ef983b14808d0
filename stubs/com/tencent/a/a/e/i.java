/* Stand-in for the Tencent COS Android SDK (not served), under the obfuscated names the app uses
   (com.tencent.a.a = cos.xml): e.i = TransferManager: n = upload (local file into the bucket),
   a = download (object into saveDir/saveName). Each returns a task that is already running. */
package com.tencent.a.a.e;

import android.content.Context;

import java.io.File;

public class i {
    private final com.tencent.a.a.a_2 service;
    private final h config;

    public i(com.tencent.a.a.a_2 service, h config) {
        this.service = service;
        this.config = config;
    }

    /** uploadId would resume an earlier multipart upload; a folder copy has nothing to resume, so it is not used. */
    public c_2 n(String bucket, String cosPath, String srcPath, String uploadId) {
        c_2 task = new c_2(service, bucket, cosPath, srcPath, config.sliceSizeForUpload);
        task.start();
        return task;
    }

    public a_2 a(Context context, String bucket, String cosPath, String saveDir, String saveName) {
        a_2 task = new a_2(service, bucket, cosPath, new File(saveDir, saveName), config.sliceSizeForCopy);
        task.start();
        return task;
    }
}
