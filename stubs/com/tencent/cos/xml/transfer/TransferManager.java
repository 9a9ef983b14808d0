/* Stand-in for the Tencent COS Android SDK (not served): TransferManager: upload (local file into the
   bucket), download (object into saveDir/saveName). Each returns a task that is already running. */
package com.tencent.cos.xml.transfer;

import android.content.Context;

import com.tencent.cos.xml.CosXmlService;

import java.io.File;

public class TransferManager {
    private final CosXmlService service;
    private final TransferConfig config;

    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
        this.config = config;
    }

    /** uploadId would resume an earlier multipart upload; a folder copy has nothing to resume, so it is not used. */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(service, bucket, cosPath, srcPath, config.sliceSizeForUpload);
        task.start();
        return task;
    }

    public COSXMLDownloadTask download(Context context, String bucket, String cosPath, String saveDir,
            String saveName) {
        COSXMLDownloadTask task = new COSXMLDownloadTask(service, bucket, cosPath, new File(saveDir, saveName),
                config.sliceSizeForCopy);
        task.start();
        return task;
    }
}
