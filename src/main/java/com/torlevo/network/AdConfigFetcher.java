/*
 * Fetches the ad configuration with one blocking OkHttp call. The URL depends on the SDK's debug
 * flag. The response body is read as Base64 text, decoded, decrypted with AesUtil and parsed by
 * Gson into an AdConfig. Any failure in that chain is printed and gives null, so callers must
 * handle null and run it off the main thread.
 */
package com.torlevo.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torlevo.galleryad.bamboo.BambooManager;
import com.torlevo.galleryad.bamboo.config.AdConfig;
import com.torlevo.util.AesUtil;
import com.evnemex.kernel.media.Base64Utils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AdConfigFetcher {

    private OkHttpClient client;
    private static Logger logger = LoggerFactory.getLogger("BambooSDK");
    /**
     * The %d slot is filled with 3 and the %s slot with "true" or "false". The formatted string
     * then goes to UserApi.serviceUrl under the key "config_base_url".
     */
    private static String configUrlTemplate = "http://config-server.example/app/encryptConf?conf=ad&alias=mv&pkg_ver=%d&isDebug=%s";

    private Gson gson;

    public AdConfigFetcher(OkHttpClient client){
        this.client = client;
        gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
    }

    public AdConfig fetchAdConfig(){
        // 1、构造URL
        // 2、发送请求
        Request request = new Request.Builder().url(BambooManager.getInstance().isDebugMode() ? buildDebugConfigUrl() : buildReleaseConfigUrl()).build();
        try {
            Response response = client.newCall(request).execute();
            String resultBase64 = response.body().string();

            // The decode works on the raw bytes of the body text. A body that is not valid Base64
            // or not decryptable lands in the catch below.
            byte[] resultEncryptBytes = Base64Utils.decodeBase64(resultBase64.getBytes());

            // The decrypted bytes become text in the platform default charset before Gson reads
            // them.
            String resultString = new String(AesUtil.decrypt(resultEncryptBytes));
            logger.debug("[Config]config is {}" , resultString);
            return gson.fromJson(resultString, AdConfig.class);


        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * The debug and release builders differ only in the isDebug value passed to the template.
     */
    public static String buildDebugConfigUrl(){
        String url =  UserApi.serviceUrl("config_base_url", String.format(configUrlTemplate, 3, "true"));
        logger.debug("[Config]buildDebugConfigURL url is {}" , url);
        return url;
    }

    public static String buildReleaseConfigUrl(){
        String url =  UserApi.serviceUrl("config_base_url", String.format(configUrlTemplate, 3, "false"));
        logger.debug("[Config]buildReleaseConfigURL url is {}" , url);
        return url;
    }
}
