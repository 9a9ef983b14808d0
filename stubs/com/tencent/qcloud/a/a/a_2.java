/* Stand-in for the Tencent COS Android SDK (not served), under the obfuscated names the app uses
   (com.tencent.qcloud.a.a = qcloud.core.auth): a_2 = BasicLifecycleCredentialProvider. The app implements
   Fu() (fetchNewCredentials); getCredentials() keeps the last credentials until they stop being valid. */
package com.tencent.qcloud.a.a;

public abstract class a_2 {
    private f credentials;

    public a_2() {
    }

    protected abstract f Fu();

    public synchronized f getCredentials() {
        if (credentials == null || !credentials.isValid()) {
            credentials = Fu();
        }
        return credentials;
    }
}
