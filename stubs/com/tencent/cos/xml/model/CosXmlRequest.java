/* Stand-in for the Tencent COS Android SDK (not served): CosXmlRequest, a request on one object of a
   bucket. */
package com.tencent.cos.xml.model;

public class CosXmlRequest {
    protected final String bucket;
    protected final String cosPath;
    private String url;

    public CosXmlRequest(String bucket, String cosPath) {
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

    /** Where the object lives (a file: URL into the bucket folder), once the request ran. */
    public String getRequestURL() {
        return url;
    }
}
