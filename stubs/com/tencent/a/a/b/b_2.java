/* Stand-in for the Tencent COS Android SDK (not served), under the obfuscated names the app uses
   (com.tencent.a.a = cos.xml): b.b_2 = CosXmlServiceException, a failure reported by the bucket
   (missing object, refused credentials). */
package com.tencent.a.a.b;

public class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }
}
