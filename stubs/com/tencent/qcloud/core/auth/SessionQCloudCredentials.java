/* Stand-in for the Tencent COS Android SDK (not served): SessionQCloudCredentials, temporary credentials
   valid from beginTime to expireTime (epoch seconds). */
package com.tencent.qcloud.core.auth;

/**
 * Exposes no getters for the id, key or token, unlike the real COS SDK credentials class.
 */
public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    private final String secretId;
    private final String secretKey;
    private final String sessionToken;
    private final long beginTime;
    private final long expireTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String sessionToken, long beginTime,
            long expireTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.sessionToken = sessionToken;
        this.beginTime = beginTime;
        this.expireTime = expireTime;
    }

    @Override
    public boolean isValid() {
        long now = System.currentTimeMillis() / 1000;
        return secretId != null && !secretId.isEmpty() && secretKey != null && !secretKey.isEmpty()
                && sessionToken != null && now >= beginTime && now < expireTime;
    }
}
