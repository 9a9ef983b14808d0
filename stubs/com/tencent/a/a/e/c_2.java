/* Stand-in for the Tencent COS Android SDK (not served), under the obfuscated names the app uses
   (com.tencent.a.a = cos.xml): e.c_2 = COSXMLUploadTask: b = setCosXmlProgressListener,
   a(c.b_2) = setCosXmlResultListener, a(e.k) = setTransferStateListener; c_2.b_2 = its result. */
package com.tencent.a.a.e;

import java.io.File;

public class c_2 extends TransferTask {
    private final com.tencent.a.a.a_2 service;
    private final File source;
    private final long sliceSize;

    c_2(com.tencent.a.a.a_2 service, String bucket, String cosPath, String srcPath, long sliceSize) {
        super(new com.tencent.a.a.d.a_2(bucket, cosPath));
        this.service = service;
        this.source = new File(srcPath);
        this.sliceSize = sliceSize;
    }

    @Override
    com.tencent.a.a.d.b_2 transfer(com.tencent.a.a.d.a_2 request, com.tencent.a.a.c.a_2 progress)
            throws com.tencent.a.a.b.a_2, com.tencent.a.a.b.b_2 {
        service.putObject(request, source, sliceSize, progress);
        b_2 result = new b_2();
        result.setDescription("uploaded " + source + " to " + request.getBucket() + "/" + request.getCosPath());
        return result;
    }

    public c_2 b(com.tencent.a.a.c.a_2 listener) {
        setProgressListener(listener);
        return this;
    }

    public c_2 a(com.tencent.a.a.c.b_2 listener) {
        setResultListener(listener);
        return this;
    }

    public c_2 a(k listener) {
        setStateListener(listener);
        return this;
    }

    public static class b_2 extends com.tencent.a.a.d.b_2 {
    }
}
