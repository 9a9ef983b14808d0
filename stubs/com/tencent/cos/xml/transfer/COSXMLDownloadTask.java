/* Stand-in for the Tencent COS Android SDK (not served): COSXMLDownloadTask; COSXMLDownloadTaskResult is
   its result. */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;

/**
 * Unlike the real COS SDK download task, this one has no pause, resume or cancel, so a started
 * transfer cannot be stopped from the task.
 */
public class COSXMLDownloadTask extends TransferTask {
    private final CosXmlService service;
    private final File target;
    private final long sliceSize;

    COSXMLDownloadTask(CosXmlService service, String bucket, String cosPath, File target, long sliceSize) {
        super(new CosXmlRequest(bucket, cosPath));
        this.service = service;
        this.target = target;
        this.sliceSize = sliceSize;
    }

    @Override
    CosXmlResult transfer(CosXmlRequest request, CosXmlProgressListener progress)
            throws CosXmlClientException, CosXmlServiceException {
        File dir = target.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new CosXmlClientException("cannot create " + dir);
        }
        service.getObject(request, target, sliceSize, progress);
        COSXMLDownloadTaskResult result = new COSXMLDownloadTaskResult();
        result.setDescription("downloaded " + request.getBucket() + "/" + request.getCosPath() + " to " + target);
        return result;
    }

    public COSXMLDownloadTask setCosXmlProgressListener(CosXmlProgressListener listener) {
        setProgressListener(listener);
        return this;
    }

    public COSXMLDownloadTask setCosXmlResultListener(CosXmlResultListener listener) {
        setResultListener(listener);
        return this;
    }

    public COSXMLDownloadTask setTransferStateListener(TransferStateListener listener) {
        setStateListener(listener);
        return this;
    }

    public static class COSXMLDownloadTaskResult extends CosXmlResult {
    }
}
