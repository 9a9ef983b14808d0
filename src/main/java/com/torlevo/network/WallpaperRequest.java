package com.torlevo.network;

import com.torlevo.model2.UrlList;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs blocking wallpaper requests on the client it is given and lets IOExceptions escape, so a
 * RetryInvocationHandler proxy can repeat them.
 */
public class WallpaperRequest extends BaseHttpRequest implements WallpaperApi {
    public WallpaperRequest(OkHttpClient client){
        super(client, "WallPaperRequest");
    }
    @Override
    public UrlList fetchWallpaperConfig() throws IOException {
        // The address comes from UserApi.serviceUrl under "static_base_url", with the full static
        // URL as the second argument.
        Request request = new Request.Builder().url(UserApi.serviceUrl("static_base_url", "https://static-storage.example/wallpaper/wallpaper_config.json")).build();
        String responseBody = client.newCall(request).execute().body().string();
        // A null body or an empty response makes this throw or return null, not retry.
        return gson.fromJson(responseBody, UrlList.class);
    }
    @Override
    public byte[] downloadBytes(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        Response response = client.newCall(request).execute();
        // Only status 200 yields bytes. Other statuses return null without throwing, so the retry
        // proxy treats them as success and does not try again.
        if(response.code() == 200){
            return response.body().bytes();
        }

        // Closed only on this path because reading bytes above consumes the body.
        response.close();
        return null;
    }
}
