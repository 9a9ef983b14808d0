/* Stand-in for the Tencent COS Android SDK (not served): QCloudLifecycleCredentials, a set of access
   credentials. */
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
    /** True while the credentials may be used (inside their validity period). */
    boolean isValid();
}
