/*
 * Downloads wallpaper images from a remote URL list into the app's files directory. When the
 * cached list is more than an hour old, the service fetches a new one and stores it as JSON in
 * preferences. It then parses the cached JSON and downloads each URL whose file is not yet
 * present. Files are named by the MD5 of their URL, so a URL whose file already exists is skipped.
 */
package com.torlevo.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.torlevo.appstate.PrefManager;
import com.torlevo.model2.UrlList;
import com.torlevo.network.HttpClientManager;
import com.torlevo.util.Md5Util;
import com.evnemex.kernel.media.StreamUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WallPaperService extends IntentService {


    private final static Logger logger = LoggerFactory.getLogger("WallPaperService");

    public static void startWallpaperService(Context context) {
        Intent intent = new Intent(context, WallPaperService.class);

        context.startService(intent);
    }


    public WallPaperService() {
        super("WallPaperService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        logger.info("onHandleIntent...");

        // A null intent, which a restarted service can receive, ends the call without any refresh.
        if (intent == null) {
            return;
        }

        refreshWallpapers();
    }

    private void refreshWallpapers() {
        logger.info("start4Wallpaper()...");
        long lastPullConfigTime = PrefManager.getInstance().getConfigPref().getLastPullWallpaperConfigTime();

        Gson gson = new Gson();
        // 1 * 60 * 60 * 1000 = 3600000 ms, or one hour. Math.abs makes a stored time in the future
        // count as elapsed.
        if(Math.abs(System.currentTimeMillis() - lastPullConfigTime) > 1 * 60 * 60 * 1000) {

            logger.info("start download config.");
            UrlList urlList = null;
            try{
                urlList = HttpClientManager.getInstance().createWallpaperApi(3).fetchWallpaperConfig();
            }  catch (Exception e) {
                logger.warn("download config error!", e);
                // A failed fetch ends the whole run, so even the previously cached list is not
                // downloaded.
                return;
            }



            // A null list leaves the timestamp unchanged so the next run tries again, and it also
            // skips downloading.
            if (urlList != null) {
                logger.info("download config success.");
                PrefManager.getInstance().getConfigPref().setLastPullWallpaperConfigTime(System.currentTimeMillis());

                PrefManager.getInstance().getConfigPref().setLastWallpaperConfigContent(gson.toJson(urlList));
            } else {
                return;
            }
        }


        // The list is read back from preferences so downloads use the cached copy whether or not a
        // fetch just happened.
        String wallpaperContent = PrefManager.getInstance().getConfigPref().getLastWallpaperConfigContent();

        logger.info("wallpaperContent:{}", wallpaperContent);

        if (TextUtils.isEmpty(wallpaperContent)) {
            return;
        }

        UrlList urlList = gson.fromJson(wallpaperContent, UrlList.class);
        List<String> buyList = urlList.urls;

        if(buyList == null) {
            return;
        }


        File wallpaperDir = new File(getFilesDir(), "wallpaper");

        if (!wallpaperDir.exists()) {
            wallpaperDir.mkdirs();
        }

        for (String buyUrl : buyList) {

            // Hashing gives each URL a stable name that is valid as a file name. The .jpg suffix
            // is always added, whatever the image type.
            String fileName = Md5Util.md5(buyUrl) + ".jpg";

            File wallpaperFile = new File(wallpaperDir, fileName);

            if (!wallpaperFile.exists()) {

                try {
                    wallpaperFile.createNewFile();

                } catch (IOException e) {
                    e.printStackTrace();
                }

                logger.info("start download url:{}", buyUrl);

                try {
                    byte[] bytes = HttpClientManager.getInstance().createWallpaperApi(2).downloadBytes(buyUrl);
                    StreamUtils.copyStream(new ByteArrayInputStream(bytes), new FileOutputStream(wallpaperFile));
                    logger.info("download url:{} success.", buyUrl);

                } catch (Exception e) {
                    e.printStackTrace();
                    // Deleting the empty or partial file created above matters because its
                    // existence would make later runs skip this URL.
                    wallpaperFile.delete();
                }
            }
        }
    }

}
