/* Stand-in for the Tencent COS Android SDK (not served), under the obfuscated names the app uses
   (com.tencent.a.a = cos.xml): c.a_2 = CosXmlProgressListener. */
package com.tencent.a.a.c;

public interface a_2 {
    void onProgress(long complete, long target);
}
