/*
 * Fetches the ad configuration on the IntentService worker thread and retries until a non-null
 * result arrives or six attempts are used. The first result is stored in BambooPrefs as JSON,
 * along with the time it was saved.
 */
package com.torlevo.galleryad.bamboo.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.torlevo.galleryad.bamboo.config.AdConfig;
import com.torlevo.galleryad.bamboo.storage.BambooPrefs;
import com.torlevo.network.AdConfigFetcher;
import com.torlevo.network.HttpClientManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BambooConfigService extends IntentService {
    private static Logger logger=LoggerFactory.getLogger("BambooSDK-ConfigService");

    /**
     * Any exception from startService is printed and swallowed, so callers never see a failed
     * start.
     */
    public static void startConfigService(Context context) {
        Intent intent = new Intent(context, BambooConfigService.class);
        try {
            context.startService(intent);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public BambooConfigService(){
        super("BambooConfigService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        AdConfigFetcher fetcher=HttpClientManager.getInstance().getAdConfigFetcher();
        // i runs from 0 to 5, giving six attempts with no pause between them; if all return null,
        // the stored config and load time stay unchanged.
        int i=0;
        do{
            logger.debug("start getAdConfig,time:{}",i);
            AdConfig adConfig=fetcher.fetchAdConfig();
            if(adConfig!=null){
                logger.debug("getAdConfig Ok.");
                String configJson=new Gson().toJson(adConfig);
                // BambooPrefs.init must have run before this point, since getInstance is used
                // without a check.
                BambooPrefs.getInstance().setConfig(configJson);
                // The load time is written only after a successful fetch, so it records when the
                // stored config was last refreshed.
                BambooPrefs.getInstance().setConfigLoadTime(System.currentTimeMillis());
                break;
            }else{
                logger.debug("getAdConfig not Ok.");
            }
            i++;
        }while(i<=5);
    }



}
