/* Stand-in for the Tencent COS Android SDK (not served), under the obfuscated names the app uses
   (com.tencent.a.a = cos.xml): d.a_2 = CosXmlRequest, a request on one object of a bucket. */
package com.tencent.a.a.d;

public class a_2 {
    protected final String bucket;
    protected final String cosPath;
    private String url;

    public a_2(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCosPath() {
        return cosPath;
    }

    public void setRequestURL(String url) {
        this.url = url;
    }

    /** getRequestURL: where the object lives (a file: URL into the bucket folder), once the request ran. */
    public String gO() {
        return url;
    }
}
