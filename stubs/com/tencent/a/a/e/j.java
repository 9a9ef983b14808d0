/* Stand-in for the Tencent COS Android SDK (not served), under the obfuscated names the app uses
   (com.tencent.a.a = cos.xml): e.j = TransferState. */
package com.tencent.a.a.e;

public enum j {
    WAITING,
    IN_PROGRESS,
    COMPLETED,
    FAILED
}
