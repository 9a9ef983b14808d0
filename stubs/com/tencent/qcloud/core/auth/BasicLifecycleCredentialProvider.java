/* Stand-in for the Tencent COS Android SDK (not served): BasicLifecycleCredentialProvider. The app
   implements fetchNewCredentials(); getCredentials() keeps the last credentials until they stop being
   valid. */
package com.tencent.qcloud.core.auth;

public abstract class BasicLifecycleCredentialProvider {
    private QCloudLifecycleCredentials credentials;

    public BasicLifecycleCredentialProvider() {
    }

    protected abstract QCloudLifecycleCredentials fetchNewCredentials();

    public synchronized QCloudLifecycleCredentials getCredentials() {
        if (credentials == null || !credentials.isValid()) {
            credentials = fetchNewCredentials();
        }
        return credentials;
    }
}
