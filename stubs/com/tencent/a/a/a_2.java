/* Stand-in for the Tencent COS Android SDK (not served), under the obfuscated names the app uses
   (com.tencent.a.a = cos.xml): a_2 = CosXmlService. The "bucket" is a folder on this machine,
   <app files dir>/cos/<region>/<bucket>/, and an object is the file at <bucket folder>/<cosPath>.
   Every request first asks the credential provider for valid credentials (refused: service exception).
   a(k) = deleteObject; putObject/getObject do the copies for the transfer tasks (e.i). */
package com.tencent.a.a;

import android.content.Context;
import android.util.Log;

import com.tencent.a.a.d.a.k;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class a_2 {
    private final File root;
    private final b_2 config;
    private final com.tencent.qcloud.a.a.a_2 credentialProvider;

    public a_2(Context context, b_2 config, com.tencent.qcloud.a.a.a_2 credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
        this.root = new File(new File(context.getApplicationContext().getFilesDir(), "cos"), config.region);
    }

    /** deleteObject: removes the object; like COS, deleting a missing object succeeds. */
    public com.tencent.a.a.d.b_2 a(k request) throws com.tencent.a.a.b.a_2, com.tencent.a.a.b.b_2 {
        File object = objectFile(request);
        if (object.exists() && !object.delete()) {
            throw new com.tencent.a.a.b.a_2("cannot delete " + object);
        }
        com.tencent.a.a.d.b_2 result = new com.tencent.a.a.d.b_2();
        result.setDescription("deleted " + request.getBucket() + "/" + request.getCosPath());
        log(result.RV());
        return result;
    }

    /** Copies the local file into the bucket under the request's cosPath. */
    public void putObject(com.tencent.a.a.d.a_2 request, File source, long sliceSize, com.tencent.a.a.c.a_2 progress)
            throws com.tencent.a.a.b.a_2, com.tencent.a.a.b.b_2 {
        File object = objectFile(request);
        if (!source.isFile()) {
            throw new com.tencent.a.a.b.a_2("source file not found: " + source);
        }
        File parent = object.getParentFile();
        if (!parent.isDirectory() && !parent.mkdirs()) {
            throw new com.tencent.a.a.b.a_2("cannot create " + parent);
        }
        copy(source, object, sliceSize, progress);
        log("put " + request.getBucket() + "/" + request.getCosPath() + " (" + object.length() + " bytes)");
    }

    /** Copies the object of the request's cosPath out of the bucket into the target file. */
    public void getObject(com.tencent.a.a.d.a_2 request, File target, long sliceSize, com.tencent.a.a.c.a_2 progress)
            throws com.tencent.a.a.b.a_2, com.tencent.a.a.b.b_2 {
        File object = objectFile(request);
        if (!object.isFile()) {
            throw new com.tencent.a.a.b.b_2("NoSuchKey: " + request.getBucket() + "/" + request.getCosPath());
        }
        copy(object, target, sliceSize, progress);
        log("get " + request.getBucket() + "/" + request.getCosPath() + " (" + target.length() + " bytes)");
    }

    private File objectFile(com.tencent.a.a.d.a_2 request) throws com.tencent.a.a.b.a_2, com.tencent.a.a.b.b_2 {
        com.tencent.qcloud.a.a.f credentials = credentialProvider.getCredentials();
        if (credentials == null || !credentials.isValid()) {
            throw new com.tencent.a.a.b.b_2("AccessDenied: no valid credentials");
        }
        String bucket = request.getBucket();
        String key = request.getCosPath();
        if (bucket == null || bucket.isEmpty() || bucket.contains("/") || bucket.startsWith(".")) {
            throw new com.tencent.a.a.b.a_2("bad bucket name: " + bucket);
        }
        if (key == null || key.isEmpty() || ("/" + key + "/").contains("/../")) {
            throw new com.tencent.a.a.b.a_2("bad object key: " + key);
        }
        File object = new File(new File(root, bucket), key.startsWith("/") ? key.substring(1) : key);
        request.setRequestURL(object.toURI().toString());
        return object;
    }

    private static void copy(File from, File to, long sliceSize, com.tencent.a.a.c.a_2 progress) throws com.tencent.a.a.b.a_2 {
        long total = from.length();
        long done = 0;
        byte[] buffer = new byte[(int) Math.max(4096, Math.min(sliceSize, 1024 * 1024))];
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                done += n;
                if (progress != null) {
                    progress.onProgress(done, total);
                }
            }
        } catch (IOException e) {
            throw new com.tencent.a.a.b.a_2("copy failed: " + from + " -> " + to, e);
        }
    }

    private void log(String message) {
        if (config.debuggable) {
            Log.d("CosXmlService", message);
        }
    }
}
