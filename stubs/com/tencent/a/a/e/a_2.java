/* Stand-in for the Tencent COS Android SDK (not served), under the obfuscated names the app uses
   (com.tencent.a.a = cos.xml): e.a_2 = COSXMLDownloadTask: b = setCosXmlProgressListener,
   a(c.b_2) = setCosXmlResultListener, a(e.k) = setTransferStateListener; a_2.b_2 = its result. */
package com.tencent.a.a.e;

import java.io.File;

public class a_2 extends TransferTask {
    private final com.tencent.a.a.a_2 service;
    private final File target;
    private final long sliceSize;

    a_2(com.tencent.a.a.a_2 service, String bucket, String cosPath, File target, long sliceSize) {
        super(new com.tencent.a.a.d.a_2(bucket, cosPath));
        this.service = service;
        this.target = target;
        this.sliceSize = sliceSize;
    }

    @Override
    com.tencent.a.a.d.b_2 transfer(com.tencent.a.a.d.a_2 request, com.tencent.a.a.c.a_2 progress)
            throws com.tencent.a.a.b.a_2, com.tencent.a.a.b.b_2 {
        File dir = target.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new com.tencent.a.a.b.a_2("cannot create " + dir);
        }
        service.getObject(request, target, sliceSize, progress);
        b_2 result = new b_2();
        result.setDescription("downloaded " + request.getBucket() + "/" + request.getCosPath() + " to " + target);
        return result;
    }

    public a_2 b(com.tencent.a.a.c.a_2 listener) {
        setProgressListener(listener);
        return this;
    }

    public a_2 a(com.tencent.a.a.c.b_2 listener) {
        setResultListener(listener);
        return this;
    }

    public a_2 a(k listener) {
        setStateListener(listener);
        return this;
    }

    public static class b_2 extends com.tencent.a.a.d.b_2 {
    }
}
