/* Stand-in for the Tencent COS Android SDK (not served), under the obfuscated names the app uses
   (com.tencent.qcloud.a.a = qcloud.core.auth): k = SessionQCloudCredentials, temporary credentials valid
   from beginTime to expireTime (epoch seconds). */
package com.tencent.qcloud.a.a;

public class k implements f {
    private final String secretId;
    private final String secretKey;
    private final String sessionToken;
    private final long beginTime;
    private final long expireTime;

    public k(String secretId, String secretKey, String sessionToken, long beginTime, long expireTime) {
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
