/*
 * Shared base for the cloud sync intent services: onCreate loads the saved user into a protected
 * field, and the helpers below read that user's complete cloud file list through the config
 * service, either as a list or indexed by metadata key. The helpers read user.userId and
 * user.authId, so callers invoke them only after onCreate and with a non-null user.
 */
package com.torlevo.cloudsync.service;

import android.app.IntentService;

import com.torlevo.model2.CloudFile;
import com.torlevo.model2.User;
import com.torlevo.network.HttpClientManager;
import com.torlevo.network.UserApi;
import com.torlevo.util.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseCloudService extends IntentService {

    protected User user;

    public BaseCloudService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        user = AppPreferences.getUser(BaseCloudService.this);
    }


    protected List<CloudFile> findAllCloudDataItems() {

        UserApi service = null;

        List<CloudFile> temp = new ArrayList<>();
        int pageNumber = 0;

        // fetch page by page until the server returns an empty page
        while (true) {
            service = HttpClientManager.getInstance().getConfigService();

            try {
                // Page numbers start at 0; pages of sizes 3, 2 and 0 give a list of 5 items after
                // three requests.
                List<CloudFile> data = service.getCloudDataItems(pageNumber, user.userId, user.authId);

                if (data.size() == 0) {
                    break;
                } else {
                    temp.addAll(data);
                    pageNumber++;
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, including a null page, drops the pages gathered so far and surfaces
                // as an unchecked exception, which the subclasses catch.
                throw new RuntimeException("findAllCloudDataItems error");
            }
        }

        return temp;
    }

    protected Map<String, CloudFile> buildCloudDataItemMap() {
        List<CloudFile> temp = new ArrayList<>();
        Map<String, CloudFile> cloudDataMap = new HashMap<>();

        temp.addAll(findAllCloudDataItems());

        for (CloudFile cdi : temp) {
            // A later item with the same metadata key replaces an earlier one.
            cloudDataMap.put(cdi.metadataKey, cdi);
        }
        return cloudDataMap;
    }
}
