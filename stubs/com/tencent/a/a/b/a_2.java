/* Stand-in for the Tencent COS Android SDK (not served), under the obfuscated names the app uses
   (com.tencent.a.a = cos.xml): b.a_2 = CosXmlClientException, a failure on this side (bad request, local I/O). */
package com.tencent.a.a.b;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }

    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
