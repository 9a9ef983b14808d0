/*
 * Pulls the app configuration with one blocking OkHttp call. It requests a fixed URL, reads the
 * body as Base64, decodes and AES-decrypts it, and lets Gson map the JSON onto Config. Errors
 * anywhere in that chain are printed and turn into a null return.
 */
package com.torlevo.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torlevo.model2.Config;
import com.torlevo.util.AesUtil;
import com.evnemex.kernel.media.Base64Utils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

//这里的一些网络请求使用了okhttp網絡庫來實現
public class AppConfigRequest {


    private OkHttpClient client;
    private static Logger logger = LoggerFactory.getLogger("ConfigRequest");
    /**
     * Filled with package version 3 and isDebug "false". The result goes through
     * UserApi.serviceUrl under "config_base_url".
     */
    private static String configUrlTemplate = "http://config-server.example/app/encryptConf?conf=app&alias=mv&pkg_ver=%d&isDebug=%s";

    private Gson gson;


    public AppConfigRequest(OkHttpClient client ){
        this.client = client;
        gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();

    }

    /**
     * Runs on the calling thread, so it must not be called from Android's main thread.
     */
    public Config pullConfig(){

        //构建请求
        Request request = new Request.Builder().url(buildConfigUrl()).build();

        //同步请求
        try {
            Response response = client.newCall(request).execute();
            String resultBase64 = response.body().string();

            byte[] resultEncryptBytes = Base64Utils.decodeBase64(resultBase64.getBytes());

            String resultString = new String(AesUtil.decrypt(resultEncryptBytes));

            logger.debug("pullConfig response:{}" , resultString);
            // Gson returns null for an empty decrypted body, so null can also mean the server sent
            // nothing.
            return gson.fromJson(resultString, Config.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public static String buildConfigUrl(){

        String result =  UserApi.serviceUrl("config_base_url", String.format(configUrlTemplate, 3, String.valueOf(false)));

        logger.debug("config url is {}" , result);

        return result;

    }


}
