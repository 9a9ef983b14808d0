/* Stand-in for the Tencent COS Android SDK (not served), under the obfuscated names the app uses
   (com.tencent.a.a = cos.xml): d.a.k = DeleteObjectRequest. */
package com.tencent.a.a.d.a;

public class k extends com.tencent.a.a.d.a_2 {
    public k(String bucket, String cosPath) {
        super(bucket, cosPath);
    }
}
