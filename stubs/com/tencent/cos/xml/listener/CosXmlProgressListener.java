/* Stand-in for the Tencent COS Android SDK (not served): CosXmlProgressListener. */
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
