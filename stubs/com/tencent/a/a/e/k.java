/* Stand-in for the Tencent COS Android SDK (not served), under the obfuscated names the app uses
   (com.tencent.a.a = cos.xml): e.k = TransferStateListener. */
package com.tencent.a.a.e;

public interface k {
    void a(j state);
}
