/*
 * Account, membership, email, cloud and support calls to one JSON server, all built the same way:
 * params() starts an ordered map with the device fields, userParams adds the user and auth ids,
 * post sends the map as a JSON body or postFile sends it as a multipart form, and execute runs the
 * call and unwraps the reply. The result then goes through toUser or toObject, which throw
 * ParseErrorException when nothing usable came back, or through toList, which turns a missing list
 * into an empty one. The base address and the service addresses are static, shared by every
 * instance and guarded by the class lock. The base address is read from the manifest on first use,
 * unless setBaseUrls ran first.
 */
package com.torlevo.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.torlevo.TorleVoApp;
import com.torlevo.model2.CloudFile;
import com.torlevo.model2.CloudKey;
import com.torlevo.model2.DeviceInfo;
import com.torlevo.model2.User;
import com.torlevo.model2.UserTraffic;
import com.torlevo.model2.WebLink;
import com.torlevo.network.error.ConnectionTimeoutException;
import com.torlevo.network.error.ErrorFactory;
import com.torlevo.network.error.NetworkUnavailableException;
import com.torlevo.network.error.ParseErrorException;
import com.torlevo.network.error.RequestFailedException;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Client of the app's own account server. Every call is blocking (run it off the main thread) and
 * answers the "data" of a {"code": 0, "data": ...} reply. A non-zero code throws the
 * network.error exception ErrorFactory gives for it; no connection throws
 * NetworkUnavailableException, a timeout ConnectionTimeoutException, an HTTP error
 * RequestFailedException and an unreadable reply ParseErrorException.
 * <p>
 * The server address is a setting: the manifest meta-data "user_api_base_url" (release) and
 * "user_api_local_base_url" (the one updateBaseUrls(true) switches to), or setBaseUrls.
 */
public class UserApi extends BaseHttpRequest {

    /**
     * Content type of every post body; multipart uploads use FILE_MEDIA_TYPE only for their file
     * part.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FILE_MEDIA_TYPE = MediaType.parse("application/octet-stream");

    private static String releaseBaseUrl;
    private static String localBaseUrl;
    /**
     * Read per request in getBaseUrl, so switching modes takes effect on the next call without
     * reloading anything.
     */
    private static boolean useLocal;
    /**
     * Set once the manifest has been read or setBaseUrls ran; after that getBaseUrl never reads
     * the manifest again, so addresses given to setBaseUrls are not replaced by manifest ones.
     */
    private static boolean baseUrlsLoaded;
    /**
     * Setting name to base address; a key stored with an empty value still stops the manifest
     * lookup in serviceUrl, and the empty value then makes it return url unchanged.
     */
    private static final Map<String, String> serviceUrls = new java.util.HashMap<>();

    public UserApi(OkHttpClient client) {
        super(client, "UserApi");
    }

    /**
     * true: the local (test) server; false: the release server.
     */
    public static synchronized void updateBaseUrls(boolean local) {
        useLocal = local;
    }

    public static synchronized void setBaseUrls(String releaseUrl, String localUrl) {
        releaseBaseUrl = releaseUrl;
        localBaseUrl = localUrl;
        baseUrlsLoaded = true;
    }

    /**
     * The config server ("config_base_url") and the static-file server ("static_base_url") are
     * settings too: the manifest meta-data of that name, or this call. An empty value clears it.
     */
    public static synchronized void setServiceUrl(String name, String baseUrl) {
        serviceUrls.put(name, baseUrl);
    }

    /**
     * url with its scheme and host replaced by the setting "name"; without the setting, url as given.
     */
    public static synchronized String serviceUrl(String name, String url) {
        String base = serviceUrls.get(name);
        Context context = TorleVoApp.getContext();
        // The manifest is consulted only when setServiceUrl never stored this name; a missing
        // manifest entry leaves base null.
        if (base == null && context != null) {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                base = info.metaData == null ? null : info.metaData.getString(name);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(base)) {
            return url;
        }
        // The regex strips the scheme, the host and the slash after it, and base gains a trailing
        // slash if it lacks one, so a url whose path is a/b.json becomes base + "/a/b.json". A url
        // whose scheme is not all lower-case letters, or that has no slash after the host, does
        // not match and is appended whole.
        return (base.endsWith("/") ? base : base + "/") + url.replaceFirst("^[a-z]+://[^/]+/", "");
    }

    static synchronized String getBaseUrl() {
        // While TorleVoApp has no context, loadBaseUrls returns before setting the flag, so the
        // load is retried on every call until a context exists.
        if (!baseUrlsLoaded) {
            loadBaseUrls(TorleVoApp.getContext());
        }
        String url = useLocal ? localBaseUrl : releaseBaseUrl;
        // No address for the chosen mode yields null, which execute turns into
        // NetworkUnavailableException before any request is built.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // The trailing slash lets execute append paths such as "user/login" directly.
        return url.endsWith("/") ? url : url + "/";
    }

    private static void loadBaseUrls(Context context) {
        if (context == null) {
            return;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                releaseBaseUrl = info.metaData.getString("user_api_base_url");
                localBaseUrl = info.metaData.getString("user_api_local_base_url");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Marked loaded even when the package lookup failed or the manifest has no meta-data, so a
        // missing address is not looked up again; only setBaseUrls can supply it then.
        baseUrlsLoaded = true;
    }

    // ---- account ----

    public User login(String email, String password) {
        Map<String, Object> params = params();
        params.put("email", email);
        params.put("password", password);
        return toUser(post("user/login", params));
    }

    /**
     * Same endpoint as login(email, password), but sends an outside identity with its token and
     * auth type instead of an email.
     */
    public User login(String nickName, String userId, String authToken, String password, String authType) {
        Map<String, Object> params = params();
        params.put("nick_name", nickName);
        params.put("user_id", userId);
        params.put("auth_token", authToken);
        params.put("password", password);
        params.put("auth_type", authType);
        return toUser(post("user/login", params));
    }

    public User loginWithEmail(String email, String password) {
        Map<String, Object> params = params();
        params.put("email", email);
        params.put("password", password);
        return toUser(post("user/login_email", params));
    }

    public User loginWithFacebook(String id, String name, String pictureUrl) {
        // Passes a null email to loginByFacebook.
        return loginByFacebook(id, name, null, pictureUrl);
    }

    public User loginByFacebook(String facebookId, String name, String email, String photoUrl) {
        Map<String, Object> params = params();
        params.put("fb_id", facebookId);
        params.put("fb_name", name);
        params.put("email", email);
        params.put("avatar", photoUrl);
        return toUser(post("user/login_facebook", params));
    }

    public User loginByGoogle(String googleId, String name, String email, String photoUrl) {
        Map<String, Object> params = params();
        params.put("google_id", googleId);
        params.put("google_name", name);
        params.put("email", email);
        params.put("avatar", photoUrl);
        return toUser(post("user/login_google", params));
    }

    public User register(String email, String password) {
        Map<String, Object> params = params();
        params.put("email", email);
        params.put("password", password);
        return toUser(post("user/register", params));
    }

    public User resetPassword(String email, String password) {
        Map<String, Object> params = params();
        params.put("email", email);
        params.put("password", password);
        return toUser(post("user/reset_password", params));
    }

    public User fetchUser(String userId, String authId) {
        return toUser(post("user/info", userParams(userId, authId)));
    }

    public User updateUsername(String userId, String authId, String username) {
        Map<String, Object> params = userParams(userId, authId);
        params.put("username", username);
        return toUser(post("user/update_username", params));
    }

    public User bindSecurityEmail(String userId, String authId, String email, String code) {
        Map<String, Object> params = userParams(userId, authId);
        params.put("email", email);
        params.put("code", code);
        return toUser(post("user/bind_email", params));
    }

    public User uploadAvatar(String userId, String authId, String path) {
        Map<String, Object> params = userParams(userId, authId);
        // A path whose file does not exist still sends the form, only without the avatar part,
        // because postFile drops missing files.
        return toUser(postFile("user/upload_avatar", params, "avatar", new File(path)));
    }

    // ---- membership (checked by the server) ----

    public User startTrial(String userId, String authId) {
        return toUser(post("vip/start_trial", userParams(userId, authId)));
    }

    /**
     * The server verifies the purchase and answers the user with the state it grants; null when
     * no user was sent.
     */
    public User syncUserPurchase(String userId, String authId, String purchaseJson) {
        Map<String, Object> params = userParams(userId, authId);
        params.put("purchase", purchaseJson);
        JsonElement data = post("vip/sync_purchase", params);
        return data == null || data.isJsonNull() ? null : toUser(data);
    }

    public DeviceInfo getDeviceInfo() {
        // Only the device fields are sent; a missing or null data reply throws ParseErrorException
        // rather than returning null.
        return toObject(post("device/info", params()), DeviceInfo.class);
    }

    // ---- email and password ----

    public Boolean checkEmail(String email, String type) {
        Map<String, Object> params = params();
        params.put("email", email);
        params.put("type", type);
        JsonElement data = post("email/check", params);
        try {
            // Absent or JSON-null data means false; data that cannot be read as a boolean, such as
            // an object, becomes ParseErrorException.
            return data != null && !data.isJsonNull() && data.getAsBoolean();
        } catch (RuntimeException e) {
            throw new ParseErrorException();
        }
    }

    public Integer queryEmailStatus(String email) {
        Map<String, Object> params = params();
        params.put("email", email);
        JsonElement data = post("email/status", params);
        try {
            // Absent data makes this call throw a NullPointerException, which lands in the same
            // catch, so any reply that is not a number ends as ParseErrorException.
            return data.getAsInt();
        } catch (RuntimeException e) {
            throw new ParseErrorException();
        }
    }

    public void sendEmail(String email, String type, String code) {
        Map<String, Object> params = params();
        params.put("email", email);
        params.put("type", type);
        params.put("code", code);
        // The reply's data is discarded; only a thrown exception reports failure.
        post("email/send", params);
    }

    /**
     * The server sends its own code to the email; true once sent.
     */
    public Boolean sendEmailCode(String email, String type) {
        Map<String, Object> params = params();
        params.put("email", email);
        params.put("type", type);
        post("email/send_code", params);
        // Any failure throws from post, so this method never returns false.
        return true;
    }

    public void savePassword(String password, String type, String code) {
        Map<String, Object> params = params();
        params.put("password", password);
        params.put("type", type);
        params.put("code", code);
        post("password/save", params);
    }

    // ---- cloud ----

    public CloudKey getCloudKey(String userId, String authId) {
        return toObject(post("cloud/key", userParams(userId, authId)), CloudKey.class);
    }

    public List<CloudFile> getCloudDataItems(int page, String userId, String authId) {
        Map<String, Object> params = userParams(userId, authId);
        params.put("page", page);
        // Absent or null data yields an empty list, so the caller cannot tell an empty page from a
        // reply with no data.
        List<CloudFile> list = toList(post("cloud/files", params), new TypeToken<List<CloudFile>>() {
        }.getType());
        return list;
    }

    /**
     * Throws (UnknownErrorException for a refusal) unless the user may download.
     */
    public void checkDownloadPermission(String userId, String authId) {
        post("cloud/check_download", userParams(userId, authId));
    }

    public void syncDownloadTraffic(UserTraffic traffic, String userId, String authId) {
        Map<String, Object> params = userParams(userId, authId);
        // A null traffic record is sent as 0.
        params.put("traffic", traffic == null ? 0 : traffic.traffic);
        post("cloud/sync_traffic", params);
    }

    public void submitFileLost(CloudFile cloudFile, String userId, String authId) {
        Map<String, Object> params = userParams(userId, authId);
        // The CloudFile goes in the JSON body as a nested object produced by gson, not as separate
        // fields.
        params.put("file", cloudFile);
        post("cloud/file_lost", params);
    }

    public User deleteCloudData(String userId, String authId) {
        return toUser(post("cloud/delete_all", userParams(userId, authId)));
    }

    // ---- support ----

    public List<WebLink> getFaqLinks() {
        // Missing data gives an empty list instead of an error.
        return toList(post("support/faq", params()), new TypeToken<List<WebLink>>() {
        }.getType());
    }

    public void postFeedback(int type, String message, String email, String userId, String authId) {
        Map<String, Object> params = userParams(userId, authId);
        params.put("type", type);
        params.put("message", message);
        params.put("email", email);
        post("support/feedback", params);
    }

    public void postFileFeedback(String type, String message, File file, String userId, String authId) {
        Map<String, Object> params = userParams(userId, authId);
        params.put("type", type);
        params.put("message", message);
        // Fields go in as form parts and null ones are left out; a null or missing file still
        // posts the text parts alone.
        postFile("support/file_feedback", params, "file", file);
    }

    public void uploadLog(String action, String extra, File file, String userId, String authId) {
        Map<String, Object> params = userParams(userId, authId);
        params.put("action", action);
        params.put("extra", extra);
        // The log file is sent under the form field "log"; without it the action and extra are
        // still posted.
        postFile("support/upload_log", params, "log", file);
    }

    // ---- plumbing ----

    private Map<String, Object> params() {
        // Insertion order is kept, so the device fields come first; a later put with the same key
        // replaces the device value.
        Map<String, Object> params = new LinkedHashMap<>();
        params.putAll(HttpClientManager.collectDeviceInfo());
        return params;
    }

    private Map<String, Object> userParams(String userId, String authId) {
        Map<String, Object> params = params();
        params.put("user_id", userId);
        params.put("auth_id", authId);
        return params;
    }

    private JsonElement post(String path, Map<String, Object> params) {
        // The whole map, nested values included, is serialized by the gson inherited from
        // BaseHttpRequest.
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, gson.toJson(params));
        return execute(path, body);
    }

    private JsonElement postFile(String path, Map<String, Object> params, String fileField, File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Null values are skipped; every other value is sent as its String.valueOf text.
            if (entry.getValue() != null) {
                builder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        // A null or nonexistent file is dropped without error and the form is sent without it.
        if (file != null && file.exists()) {
            builder.addFormDataPart(fileField, file.getName(), RequestBody.create(FILE_MEDIA_TYPE, file));
        }
        return execute(path, builder.build());
    }

    private JsonElement execute(String path, RequestBody body) {
        String baseUrl = getBaseUrl();
        if (baseUrl == null) {
            logger.warn("no server address set");
            throw new NetworkUnavailableException();
        }
        Request request = new Request.Builder().url(baseUrl + path).post(body).build();
        Response response;
        try {
            response = client.newCall(request).execute();
        } catch (SocketTimeoutException e) {
            throw new ConnectionTimeoutException();
        } catch (IOException e) {
            logger.debug("{} failed: {}", path, e.toString());
            throw new NetworkUnavailableException();
        }
        String text;
        try {
            // An HTTP error status throws before the body is read; the finally block still closes
            // the response.
            if (!response.isSuccessful()) {
                logger.debug("{} http {}", path, response.code());
                throw new RequestFailedException();
            }
            // A null body is read as empty text, which then fails in the parse step below.
            text = response.body() == null ? "" : response.body().string();
        } catch (SocketTimeoutException e) {
            throw new ConnectionTimeoutException();
        } catch (IOException e) {
            throw new NetworkUnavailableException();
        } finally {
            // Closing in finally releases the connection on every path, including the HTTP error
            // throw and a failed body read.
            response.close();
        }
        JsonObject reply;
        int code;
        try {
            // A body that is not a JSON object, or whose code is missing or not a number, throws
            // inside this try (a missing code as NullPointerException) and becomes
            // ParseErrorException.
            reply = new JsonParser().parse(text).getAsJsonObject();
            code = reply.get("code").getAsInt();
        } catch (RuntimeException e) {
            throw new ParseErrorException();
        }
        // Any non-zero code goes to ErrorFactory, so the caller sees the typed exception for that
        // code; data is read only after code 0.
        if (code != 0) {
            logger.debug("{} code {}", path, code);
            throw ErrorFactory.createForCode(code);
        }
        JsonElement data = reply.get("data");
        // Some replies carry the data as a JSON string.
        if (data != null && data.isJsonPrimitive() && data.getAsJsonPrimitive().isString()) {
            try {
                // For example, a data string holding [1,2] comes back as a JSON array; if parsing
                // the string throws, the original string primitive is kept.
                data = new JsonParser().parse(data.getAsString());
            } catch (RuntimeException e) {
                // a plain string stays as it is
            }
        }
        // Null when the reply has no data key; the to* helpers decide whether that counts as an
        // error.
        return data;
    }

    private User toUser(JsonElement data) {
        return toObject(data, User.class);
    }

    private <T> T toObject(JsonElement data, Class<T> type) {
        // Missing or JSON-null data is an error here, unlike in toList.
        if (data == null || data.isJsonNull()) {
            throw new ParseErrorException();
        }
        try {
            T result = gson.fromJson(data, type);
            if (result == null) {
                throw new ParseErrorException();
            }
            return result;
        } catch (RuntimeException e) {
            // The ParseErrorException from the null check above passes through unchanged; every
            // other runtime failure, such as a type mismatch in gson, is turned into one.
            if (e instanceof ParseErrorException) {
                throw e;
            }
            throw new ParseErrorException();
        }
    }

    private <T> List<T> toList(JsonElement data, java.lang.reflect.Type type) {
        // No data means a new empty ArrayList rather than an error.
        if (data == null || data.isJsonNull()) {
            return new ArrayList<>();
        }
        try {
            List<T> list = gson.fromJson(data, type);
            return list == null ? new ArrayList<T>() : list;
        } catch (RuntimeException e) {
            throw new ParseErrorException();
        }
    }
}
