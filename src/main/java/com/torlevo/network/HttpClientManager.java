package com.torlevo.network;

import android.os.Build;

import com.torlevo.TorleVoApp;
import com.evnemex.kernel.media.PermissionChecker;

import java.lang.reflect.Proxy;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * Builds one OkHttpClient tied to the platform's default X509 trust manager and gives it to every
 * request helper it creates, so they share its connection pool and settings. init() must run
 * before getInstance(), which otherwise returns null. The config, app-config and ad-config helpers
 * are created lazily and then reused. Wallpaper APIs are built fresh per call and wrapped in a
 * retrying proxy when more than one attempt is requested.
 */
public class HttpClientManager {
    private static HttpClientManager instance;
    private OkHttpClient client;
    private UserApi configService;
    private AppConfigRequest appConfigRequest;
    private AdConfigFetcher adConfigFetcher;

    public HttpClientManager() {
        // The trust manager is made first because the socket factory is initialised with it.
        X509TrustManager trustManager = createTrustManager();
        SSLSocketFactory factory = createSslSocketFactory(trustManager);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The one-argument sslSocketFactory is refused by OkHttp on newer platforms, so the trust
        // manager goes with it.
        if (factory != null && trustManager != null) {
            // If either piece is null, the builder keeps OkHttp's own default TLS setup.
            builder.sslSocketFactory(factory, trustManager);
        }
        client = builder.build();
    }

    public static void init(){
        instance = new HttpClientManager();
    }

    public static HttpClientManager getInstance() {
        return instance;
    }

    /**
     * A value of 1 or less gives a plain WallpaperRequest with a single attempt. A value of 3
     * gives a proxy that calls the same request object up to three times.
     */
    public WallpaperApi createWallpaperApi(int retryCount){
        if(retryCount <= 1){
            return new WallpaperRequest(client);
        }else{
            WallpaperRequest wallpaperRequest = new WallpaperRequest(client);
            // The proxy implements only WallpaperApi, so callers can't cast the result to
            // WallpaperRequest.
            return (WallpaperApi) Proxy.newProxyInstance(wallpaperRequest.getClass().getClassLoader(), new Class[]{WallpaperApi.class}, new RetryInvocationHandler(wallpaperRequest, retryCount));
        }
    }

    /**
     * The getters check for null without locking. Each returns the same instance after its first
     * call.
     */
    public UserApi getConfigService() {
        if (configService == null) {
            configService = new UserApi(client);
        }
        return configService;
    }

    public AppConfigRequest getAppConfigRequest() {
        if (appConfigRequest == null) {
            appConfigRequest = new AppConfigRequest(client);
        }
        return appConfigRequest;
    }

    public AdConfigFetcher getAdConfigFetcher() {
        if (adConfigFetcher == null) {
            adConfigFetcher = new AdConfigFetcher(client);
        }
        return adConfigFetcher;
    }

    // Uses the platform's default trust managers
    private static SSLSocketFactory createSslSocketFactory(X509TrustManager trustManager){
        SSLSocketFactory factory = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // Passing a null array lets SSLContext fall back to the installed default trust
            // managers. Any exception leaves the factory null.
            sslContext.init(null, trustManager == null ? null : new TrustManager[]{trustManager}, new SecureRandom());
            factory = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return factory;
    }

    private static X509TrustManager createTrustManager(){
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            // Returns the first X509TrustManager the factory offers. It returns null if there is
            // none or if initialisation throws.
            for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * The map holds only strings, so the version code and SDK level are converted by string
     * concatenation. If a step throws, entries added before it stay in the result.
     */
    public static Map<String,String> collectDeviceInfo(){
        Map<String,String> info = new HashMap<>();
        try {
            info.put("ver_code", PermissionChecker.getVersionCode(TorleVoApp.getInstance())+"");
            info.put("android_id", PermissionChecker.getAndroidId(TorleVoApp.getInstance()));
            info.put("country", Locale.getDefault().getCountry());
            info.put("lan", Locale.getDefault().getLanguage());
            info.put("pkg", TorleVoApp.getInstance().getPackageName());
            info.put("osv", ""+ Build.VERSION.SDK_INT);

        }catch (Exception e){
            e.printStackTrace();
        }

        return info;
    }
}
