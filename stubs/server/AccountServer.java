/*
 * Stand-in for the app's own server, which can't be had: a plain HTTP server on this machine
 * (JDK com.sun.net.httpserver) speaking the requests of com.torlevo.network.UserApi (POST <base>/path,
 * JSON or multipart body, reply {"code":0,"data":..}; non-zero codes as ErrorFactory maps them),
 * AppConfigRequest/AdConfigFetcher (GET app/encryptConf, base64(AES) of the config, only with a key
 * given to it) and WallpaperRequest (GET wallpaper/wallpaper_config.json and the files).
 * It keeps accounts, passwords, mailed codes (with expiry), purchases recorded by a test, trial
 * state, cloud-file records, cloud keys and feedback in memory and under its folder, and writes each
 * mail to <folder>/outbox instead of sending it. MailApi's mail/verify and mail/feedback are served as
 * the code mails and the feedback are; the FAQ list and pages come from <folder>/faq.txt and <folder>/faq.
 * Start: java -cp target/classes:<gson jar> server.AccountServer [port] [folder]; tests: AccountServer.start().
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds accounts, codes, purchases and device states only in this object's maps, so they start
 * empty with each instance, and only the files under its folder outlive the process. POST bodies
 * pass through readParams, then through handle while the object is locked, then through reply's
 * code/data envelope; GETs go through serveGet, which locks only to read the config. Public hooks
 * such as recordVerifiedPurchase, addCloudFile, setConfig and advanceClock let a test set that
 * state directly, and lastCode reads mailed codes back from the outbox.
 */
public class AccountServer {

    // codes as ErrorFactory maps them, and as the app's screens read them
    static final int OK = 0, INVALID = -3, AUTH_FAILED = -4, PASSWORD_WRONG = -5, REFUSED = 1;
    public static final long CODE_LIFETIME_MS = 10 * 60 * 1000L;
    public static final int TRIAL_DAYS = 3;
    static final int PAGE_SIZE = 50;
    static final Charset UTF8 = Charset.forName("UTF-8"), LATIN1 = Charset.forName("ISO-8859-1");

    static class Account {
        String userId, authId, email, password, username = "", avatar = "", fbId = "", fbName = "",
                googleId = "", googleName = "", secureEmail, vipState = "normal";
        boolean isNew = true;
        long trialStart = -1;
        List<JsonObject> cloudFiles = new ArrayList<>();
        long traffic;
    }

    static class Code {
        String code;
        long sentAt;
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final File folder;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> byId = new LinkedHashMap<>();
    private final Map<String, Code> codes = new HashMap<>();          // type + " " + email
    private final Map<String, String> verifiedPurchases = new HashMap<>(); // token -> vip state
    private final Map<String, String> deviceVip = new HashMap<>();     // android_id -> vip state
    private final Map<String, String> configs = new HashMap<>();
    private byte[] configKey;
    private long clockOffset;
    private int mailCount;

    private AccountServer(int port, File folder) throws IOException {
        this.folder = folder;
        new File(folder, "outbox").mkdirs();
        new File(folder, "feedback").mkdirs();
        new File(folder, "files").mkdirs();
        new File(folder, "wallpaper").mkdirs();
        new File(folder, "faq").mkdirs();
        // Listens on the loopback address only, so just programs on this machine can reach it,
        // whereas phones reach the app's real server over the network.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "account-server");
                thread.setDaemon(true);
                return thread;
            }
        });
        http.setExecutor(executor);
        http.start();
    }

    /** Starts on a free loopback port with a fresh temporary folder. */
    public static AccountServer start() throws IOException {
        return start(0, Files.createTempDirectory("account-server").toFile());
    }

    public static AccountServer start(int port, File folder) throws IOException {
        return new AccountServer(port, folder);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File folder = args.length > 1 ? new File(args[1]) : Files.createTempDirectory("account-server").toFile();
        AccountServer server = start(port, folder);
        System.out.println("account server at " + server.baseUrl() + " (folder " + folder + ")");
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public File outbox() {
        return new File(folder, "outbox");
    }

    public File feedbackFolder() {
        return new File(folder, "feedback");
    }

    /** Where a test writes the FAQ: faq.txt and the pages under faq/. */
    public File folder() {
        return folder;
    }

    /** The code of the last mail sent to this address, or null. */
    public synchronized String lastCode(String email) {
        File[] mails = outbox().listFiles();
        String found = null;
        int last = -1;
        for (File mail : mails == null ? new File[0] : mails) {
            String[] parts = mail.getName().split("-", 2);
            try {
                String text = new String(Files.readAllBytes(mail.toPath()), UTF8);
                int n = Integer.parseInt(parts[0]);
                if (n > last && text.startsWith("To: " + email + "\n")) {
                    last = n;
                    // Takes the text after the last space as the code, which is the last word of
                    // the body that mail writes; a higher leading number in the file name marks a
                    // later mail, so the newest one to the address wins.
                    found = text.substring(text.lastIndexOf(' ') + 1).trim();
                }
            } catch (IOException | RuntimeException e) {
                // not a mail
            }
        }
        return found;
    }

    /** Test-only: a purchase the store has verified; sync_purchase with this token grants the state. */
    public synchronized void recordVerifiedPurchase(String purchaseToken, String vipState) {
        verifiedPurchases.put(purchaseToken, vipState);
    }

    /** Test-only: a cloud-file record (CloudFile JSON) of the account with this email, as an upload leaves it. */
    public synchronized void addCloudFile(String email, String json) {
        find(email).cloudFiles.add(new JsonParser().parse(json).getAsJsonObject());
    }

    public synchronized void setConfigKey(byte[] key) {
        configKey = key == null ? null : key.clone();
    }

    /** conf: "app" or "ad"; json: the config the app reads. */
    public synchronized void setConfig(String conf, String json) {
        configs.put(conf, json);
    }

    public void addWallpaper(String name, byte[] bytes) throws IOException {
        Files.write(new File(new File(folder, "wallpaper"), name).toPath(), bytes);
    }

    public synchronized void advanceClock(long millis) {
        // Test hook: moving this offset moves now(), so mailed codes expire and trials end without
        // waiting. For example, advanceClock(3 * 86400000L) right after a trial starts makes
        // trialState answer 3.
        clockOffset += millis;
    }

    private long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    // ---- dispatch ----

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        try {
            if ("GET".equals(exchange.getRequestMethod())) {
                serveGet(exchange, path, host);
                return;
            }
            Map<String, String> files = new HashMap<>();
            JsonObject params = readParams(exchange, files);
            JsonElement data;
            synchronized (this) {
                data = handle(path, params, files, host);
            }
            reply(exchange, OK, data);
        } catch (CodeException e) {
            reply(exchange, e.code, JsonNull.INSTANCE);
        } catch (NotFound e) {
            send(exchange, 404, "text/plain", "not found".getBytes(UTF8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(UTF8));
        }
    }

    private JsonElement handle(String path, JsonObject p, Map<String, String> files, String host) throws IOException {
        switch (path) {
            case "user/login":
                if (has(p, "email")) {
                    return user(emailLogin(p));
                }
                // LoginFunction (UserInfoPVActivity): links a Facebook account to the account whose
                // id comes as nick_name; user_id is the Facebook id and password its name.
                Account linked = byId.get(s(p, "nick_name"));
                if (linked == null || !has(p, "user_id")) {
                    throw new CodeException(AUTH_FAILED);
                }
                linked.fbId = s(p, "user_id");
                linked.fbName = s(p, "password");
                return user(linked);
            case "user/login_email":
                return user(emailLogin(p));
            case "user/login_facebook":
                return user(social(p, "fb_id", "fb_name"));
            case "user/login_google":
                return user(social(p, "google_id", "google_name"));
            case "user/register": {
                String email = email(p);
                if (find(email) != null) {
                    throw new CodeException(INVALID);
                }
                Account a = create(email);
                a.password = required(p, "password");
                return user(a);
            }
            case "user/reset_password": {
                Account a = find(email(p));
                if (a == null) {
                    throw new CodeException(AUTH_FAILED);
                }
                takeCode("verifyemail", a.email);
                a.password = required(p, "password");
                return user(a);
            }
            case "user/info":
                return user(auth(p));
            case "user/update_username": {
                Account a = auth(p);
                a.username = required(p, "username");
                return user(a);
            }
            case "user/bind_email": {
                Account a = auth(p);
                String email = email(p);
                Code c = codes.get("bindemail " + email);
                if (c == null || !c.code.equals(s(p, "code"))) {
                    throw new CodeException(INVALID);
                }
                takeCode("bindemail", email);
                a.secureEmail = email;
                return user(a);
            }
            case "user/upload_avatar": {
                Account a = auth(p);
                String file = files.get("avatar");
                if (file == null) {
                    throw new CodeException(INVALID);
                }
                String name = "avatar-" + a.userId + "-" + System.nanoTime() + ".jpg";
                Files.write(new File(new File(folder, "files"), name).toPath(), file.getBytes(LATIN1));
                a.avatar = host + "files/" + name;
                return user(a);
            }
            case "vip/start_trial": {
                Account a = auth(p);
                if (trialState(a) == 3 || !"normal".equals(a.vipState)) {
                    throw new CodeException(REFUSED);   // not once it has ended, and not for a member
                }
                if (a.trialStart < 0) {
                    a.trialStart = now();   // a running trial is answered as it is
                }
                return user(a);
            }
            case "vip/sync_purchase": {
                String purchase = s(p, "purchase");
                String state = purchaseState(purchase);
                if (state == null) {
                    throw new CodeException(INVALID);
                }
                deviceVip.put(s(p, "android_id"), state);
                if (!has(p, "user_id")) {
                    return JsonNull.INSTANCE;   // no user in the request, no user in the answer
                }
                Account a = auth(p);
                a.vipState = state;
                return user(a);
            }
            case "device/info": {
                JsonObject o = new JsonObject();
                boolean vip = deviceVip.containsKey(s(p, "android_id"));
                o.addProperty("is_device_vip", vip);
                o.addProperty("device_state", vip ? "login_to_bind" : "never");
                return o;
            }
            case "email/check":
                return new com.google.gson.JsonPrimitive(find(email(p)) != null);
            case "email/status": {
                Account a = find(email(p));
                return new com.google.gson.JsonPrimitive(a == null ? 0 : a.password == null ? 1 : 2);
            }
            case "email/send":
                mail(email(p), s(p, "type"), required(p, "code"));
                return JsonNull.INSTANCE;
            case "email/send_code":
                mail(email(p), s(p, "type"), String.format("%06d", random.nextInt(1000000)));
                return JsonNull.INSTANCE;
            case "password/save":
                // the first argument of UserApi.savePassword is the security email the code goes to
                if (!s(p, "password").contains("@")) {
                    throw new CodeException(INVALID);
                }
                mail(s(p, "password"), s(p, "type"), required(p, "code"));
                return JsonNull.INSTANCE;
            case "cloud/key": {
                auth(p);
                JsonObject o = new JsonObject();
                // The id, key and token are random UUIDs, valid for 1800 seconds from now(); they
                // are not credentials the real COS service would accept.
                o.addProperty("secret_id", UUID.randomUUID().toString());
                o.addProperty("secret_key", UUID.randomUUID().toString());
                o.addProperty("session_token", UUID.randomUUID().toString());
                o.addProperty("begin_time", now() / 1000);
                o.addProperty("expire_time", now() / 1000 + 1800);
                return o;
            }
            case "cloud/files": {
                Account a = auth(p);
                int page = p.has("page") ? p.get("page").getAsInt() : 0;
                JsonArray list = new JsonArray();
                for (int i = page * PAGE_SIZE; i < Math.min(a.cloudFiles.size(), (page + 1) * PAGE_SIZE); i++) {
                    list.add(a.cloudFiles.get(i));
                }
                return list;
            }
            case "cloud/check_download":
                if (!member(auth(p))) {
                    throw new CodeException(REFUSED);
                }
                return JsonNull.INSTANCE;
            case "cloud/sync_traffic":
                auth(p).traffic += p.has("traffic") ? p.get("traffic").getAsLong() : 0;
                return JsonNull.INSTANCE;
            case "cloud/file_lost": {
                // UploadPVService sends each uploaded file's record here: it replaces the record of
                // that id, or is added
                Account a = auth(p);
                JsonObject file = p.has("file") ? p.getAsJsonObject("file") : null;
                if (file == null || !file.has("id")) {
                    throw new CodeException(INVALID);
                }
                for (int i = a.cloudFiles.size() - 1; i >= 0; i--) {
                    if (a.cloudFiles.get(i).get("id").equals(file.get("id"))) {
                        a.cloudFiles.remove(i);
                    }
                }
                a.cloudFiles.add(file);
                return JsonNull.INSTANCE;
            }
            case "cloud/delete_all": {
                Account a = auth(p);
                a.cloudFiles.clear();
                return user(a);
            }
            case "support/faq": {
                // <folder>/faq.txt, one entry a line: title, a tab, the page's file name in <folder>/faq
                JsonArray list = new JsonArray();
                File faq = new File(folder, "faq.txt");
                for (String line : faq.isFile() ? Files.readAllLines(faq.toPath(), UTF8) : new ArrayList<String>()) {
                    String[] entry = line.split("\t", 2);
                    if (entry.length == 2) {
                        JsonObject o = new JsonObject();
                        o.addProperty("title", entry[0]);
                        o.addProperty("url", host + "faq/" + entry[1]);
                        list.add(o);
                    }
                }
                return list;
            }
            case "mail/verify":
                // MailApi.verifyMail: the app's own code, mailed to the address
                mail(email(p), "securityemail", required(p, "code"));
                return JsonNull.INSTANCE;
            case "mail/feedback":
            case "support/feedback":
            case "support/file_feedback":
            case "support/upload_log": {
                String name = "feedback-" + System.nanoTime();
                Files.write(new File(feedbackFolder(), name + ".json").toPath(), p.toString().getBytes(UTF8));
                for (Map.Entry<String, String> file : files.entrySet()) {
                    Files.write(new File(feedbackFolder(), name + "-" + file.getKey()).toPath(), file.getValue().getBytes(LATIN1));
                }
                return JsonNull.INSTANCE;
            }
            default:
                throw new NotFound();
        }
    }

    private void serveGet(HttpExchange exchange, String path, String host) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (path.equals("app/encryptConf")) {
            byte[] key;
            String json;
            synchronized (this) {
                key = configKey;
                json = configs.get(query.get("conf"));
            }
            if (key == null || json == null) {
                throw new NotFound();
            }
            try {
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
                byte[] body = Base64.getUrlEncoder().withoutPadding().encode(cipher.doFinal(json.getBytes(UTF8)));
                send(exchange, 200, "text/plain", body);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        } else if (path.equals("wallpaper/wallpaper_config.json")) {
            JsonArray urls = new JsonArray();
            File[] list = new File(folder, "wallpaper").listFiles();
            for (File f : list == null ? new File[0] : list) {
                urls.add(host + "wallpaper/" + f.getName());
            }
            JsonObject o = new JsonObject();
            o.add("urls", urls);
            send(exchange, 200, "application/json", o.toString().getBytes(UTF8));
        } else if (path.matches("(wallpaper|files|faq)/[^/]+")) {
            File f = new File(folder, path);
            if (!f.isFile()) {
                throw new NotFound();
            }
            send(exchange, 200, path.startsWith("faq/") ? "text/html" : "application/octet-stream", Files.readAllBytes(f.toPath()));
        } else {
            throw new NotFound();
        }
    }

    // ---- rules ----

    private Account emailLogin(JsonObject p) {
        Account a = find(email(p));
        if (a == null) {
            throw new CodeException(AUTH_FAILED);
        }
        if (a.password == null || !a.password.equals(s(p, "password"))) {
            throw new CodeException(PASSWORD_WRONG);
        }
        return a;
    }

    private Account social(JsonObject p, String idKey, String nameKey) {
        String id = required(p, idKey);
        for (Account a : byId.values()) {
            if (id.equals(idKey.equals("fb_id") ? a.fbId : a.googleId)) {
                a.isNew = false;
                return a;
            }
        }
        String email = s(p, "email");
        Account a = email.isEmpty() ? null : find(email);
        if (a == null) {
            a = create(email.isEmpty() ? null : email);
        }
        if (idKey.equals("fb_id")) {
            a.fbId = id;
            a.fbName = s(p, nameKey);
        } else {
            a.googleId = id;
            a.googleName = s(p, nameKey);
        }
        if (a.username.isEmpty()) {
            a.username = s(p, nameKey);
        }
        if (a.avatar.isEmpty()) {
            a.avatar = s(p, "avatar");
        }
        return a;
    }

    private Account create(String email) {
        Account a = new Account();
        a.userId = UUID.randomUUID().toString().replace("-", "");
        a.authId = UUID.randomUUID().toString();
        a.email = email;
        byId.put(a.userId, a);
        return a;
    }

    private Account find(String email) {
        for (Account a : byId.values()) {
            if (a.email != null && a.email.equalsIgnoreCase(email)) {
                return a;
            }
        }
        return null;
    }

    private Account auth(JsonObject p) {
        return auth(s(p, "user_id"), s(p, "auth_id"));
    }

    private Account auth(String userId, String authId) {
        Account a = userId == null ? null : byId.get(userId);
        if (a == null || !a.authId.equals(authId)) {
            throw new CodeException(AUTH_FAILED);
        }
        return a;
    }

    /** A code mailed for this purpose and address, still within its lifetime; used once. */
    private void takeCode(String type, String email) {
        Code c = codes.remove(type + " " + email.toLowerCase());
        if (c == null || now() - c.sentAt > CODE_LIFETIME_MS) {
            throw new CodeException(INVALID);
        }
    }

    private boolean member(Account a) {
        return !"normal".equals(a.vipState) || trialState(a) == 2;
    }

    private int trialState(Account a) {
        if (a.trialStart < 0) {
            return 1;
        }
        return now() - a.trialStart < TRIAL_DAYS * 86400000L ? 2 : 3;
    }

    /**
     * Asks no store: a purchase counts only if a test registered its token through
     * recordVerifiedPurchase, whether the token comes bare or as purchaseToken inside a purchase
     * JSON.
     */
    private String purchaseState(String purchase) {
        if (purchase == null) {
            return null;
        }
        String token = purchase;
        try {
            JsonObject o = new JsonParser().parse(purchase).getAsJsonObject();
            token = o.get("purchaseToken").getAsString();
        } catch (RuntimeException e) {
            // a bare token
        }
        return verifiedPurchases.get(token);
    }

    private void mail(String to, String type, String code) throws IOException {
        Code c = new Code();
        c.code = code;
        c.sentAt = now();
        codes.put(type + " " + to.toLowerCase(), c);
        String subject = "locker".equals(type) ? "Your PIN recovery code" : "bindemail".equals(type)
                ? "Confirm your security email" : "Your verification code";
        String text = "To: " + to + "\nSubject: " + subject + "\nType: " + type + "\n\nYour code is " + code + "\n";
        Files.write(new File(outbox(), (++mailCount) + "-" + type + ".txt").toPath(), text.getBytes(UTF8));
    }

    private JsonObject user(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", a.userId);
        o.addProperty("auth_id", a.authId);
        o.addProperty("username", a.username);
        o.addProperty("user_avatar", a.avatar);
        o.addProperty("user_email", a.email == null ? "" : a.email);
        o.addProperty("secure_email", a.secureEmail);
        o.addProperty("fb_id", a.fbId);
        o.addProperty("fb_name", a.fbName);
        o.addProperty("google_id", a.googleId);
        o.addProperty("google_name", a.googleName);
        o.addProperty("is_new", a.isNew);
        a.isNew = false;
        int trial = a.userId == null ? 1 : trialState(a);
        o.addProperty("vip_state", a.vipState);
        o.addProperty("trial_state", trial);
        long left = a.trialStart + TRIAL_DAYS * 86400000L - now();
        o.addProperty("remain_days", trial == 2 ? (int) Math.ceil(left / 86400000.0) : 0);
        int photos = 0;
        for (JsonObject f : a.cloudFiles) {
            photos += f.has("file_type") && f.get("file_type").getAsInt() == 0 ? 1 : 0;
        }
        o.addProperty("photo_count", photos);
        o.addProperty("video_count", a.cloudFiles.size() - photos);
        // cloud space: the plan's quota (as the app's plan page lists it), the bytes stored, and
        // the account's bucket in the COS stand-in
        long gb = 1024L * 1024 * 1024;
        o.addProperty("total_storage", "vip".equals(a.vipState) ? 10 * gb : "svip".equals(a.vipState) ? 20 * gb
                : "ssvip".equals(a.vipState) ? 50 * gb : 0);
        long used = 0;
        for (JsonObject f : a.cloudFiles) {
            for (String size : new String[]{"file_size", "metadata_size", "thumbnail_size"}) {
                used += f.has(size) ? f.get(size).getAsLong() : 0;
            }
        }
        o.addProperty("usage_storage", used);
        if (a.userId != null) {
            o.addProperty("bucket", "vault-" + a.userId);
            o.addProperty("region", "local");
        }
        o.addProperty("updateAt", now());
        return o;
    }

    // ---- plumbing ----

    static class CodeException extends RuntimeException {
        final int code;

        CodeException(int code) {
            this.code = code;
        }
    }

    static class NotFound extends RuntimeException {
    }

    private static boolean has(JsonObject p, String key) {
        return p.has(key) && !p.get(key).isJsonNull() && !p.get(key).getAsString().isEmpty();
    }

    private static String s(JsonObject p, String key) {
        return has(p, key) ? p.get(key).getAsString() : "";
    }

    private static String required(JsonObject p, String key) {
        if (!has(p, key)) {
            throw new CodeException(INVALID);
        }
        return s(p, key);
    }

    private static String email(JsonObject p) {
        String email = required(p, "email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new CodeException(INVALID);
        }
        return email;
    }

    private JsonObject readParams(HttpExchange exchange, Map<String, String> files) throws IOException {
        String body = new String(readAll(exchange.getRequestBody()), LATIN1);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (!type.startsWith("multipart/")) {
            JsonElement e = new JsonParser().parse(new String(body.getBytes(LATIN1), UTF8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
        JsonObject params = new JsonObject();
        String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = head.replaceFirst("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                files.put(name, value);
            } else {
                params.addProperty(name, new String(value.getBytes(LATIN1), UTF8));
            }
        }
        return params;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private void reply(HttpExchange exchange, int code, JsonElement data) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(o).getBytes(UTF8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
