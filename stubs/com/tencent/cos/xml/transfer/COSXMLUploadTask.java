/* Stand-in for the Tencent COS Android SDK (not served): COSXMLUploadTask; COSXMLUploadTaskResult is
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
 * Unlike the real COS SDK upload task, this one has no pause, resume or cancel and keeps no upload
 * id, so an interrupted upload cannot be picked up again.
 */
public class COSXMLUploadTask extends TransferTask {
    private final CosXmlService service;
    private final File source;
    private final long sliceSize;

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath, long sliceSize) {
        super(new CosXmlRequest(bucket, cosPath));
        this.service = service;
        this.source = new File(srcPath);
        this.sliceSize = sliceSize;
    }

    @Override
    CosXmlResult transfer(CosXmlRequest request, CosXmlProgressListener progress)
            throws CosXmlClientException, CosXmlServiceException {
        service.putObject(request, source, sliceSize, progress);
        COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
        result.setDescription("uploaded " + source + " to " + request.getBucket() + "/" + request.getCosPath());
        return result;
    }

    public COSXMLUploadTask setCosXmlProgressListener(CosXmlProgressListener listener) {
        setProgressListener(listener);
        return this;
    }

    public COSXMLUploadTask setCosXmlResultListener(CosXmlResultListener listener) {
        setResultListener(listener);
        return this;
    }

    public COSXMLUploadTask setTransferStateListener(TransferStateListener listener) {
        setStateListener(listener);
        return this;
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }
}
