/*
 * Supplies temporary session credentials for one user. The base lifecycle provider calls
 * fetchNewCredentials, which asks the app's config service for a key by user id and auth id. It
 * wraps the returned secret id, secret key, session token and begin and expire times.
 */
package com.torlevo.cloudsync.storage.cos;

import com.torlevo.model2.CloudKey;
import com.torlevo.model2.User;
import com.torlevo.network.HttpClientManager;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

/**
 * 根据用户信息获取临时密钥
 */
public class CosCredentialProvider extends BasicLifecycleCredentialProvider {

    private User user;

    public CosCredentialProvider(User user) {
        this.user = user;
    }

    @Override
    protected QCloudLifecycleCredentials fetchNewCredentials() {
        // Blocking network request; every field of the returned key is read directly, so this call
        // must return a key object.
        CloudKey cloudKey = HttpClientManager.getInstance().getConfigService().getCloudKey(user.userId, user.authId);

        return new SessionQCloudCredentials(
                cloudKey.secretId, cloudKey.secretKey, cloudKey.sessionToken,
                cloudKey.beginTime, cloudKey.expireTime);
    }
}
