/* Stand-in for the Tencent COS Android SDK (not served), under the obfuscated names the app uses
   (com.tencent.qcloud.a.a = qcloud.core.auth): f = QCloudCredentials, a set of access credentials. */
package com.tencent.qcloud.a.a;

public interface f {
    /** True while the credentials may be used (inside their validity period). */
    boolean isValid();
}
