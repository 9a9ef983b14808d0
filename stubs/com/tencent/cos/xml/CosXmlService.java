/* Stand-in for the Tencent COS Android SDK (not served): CosXmlService. The "bucket" is a folder on this
   machine, <app files dir>/cos/<region>/<bucket>/, and an object is the file at <bucket folder>/<cosPath>.
   Every request first asks the credential provider for valid credentials (refused: service exception).
   putObject/getObject do the copies for the transfer tasks (TransferManager). */
package com.tencent.cos.xml;

import android.content.Context;
import android.util.Log;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.DeleteObjectRequest;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CosXmlService {
    private final File root;
    private final CosXmlServiceConfig config;
    private final BasicLifecycleCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config,
            BasicLifecycleCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
        this.root = new File(new File(context.getApplicationContext().getFilesDir(), "cos"), config.region);
    }

    /** Removes the object; like COS, deleting a missing object succeeds. */
    public CosXmlResult deleteObject(DeleteObjectRequest request)
            throws CosXmlClientException, CosXmlServiceException {
        File object = objectFile(request);
        if (object.exists() && !object.delete()) {
            throw new CosXmlClientException("cannot delete " + object);
        }
        CosXmlResult result = new CosXmlResult();
        result.setDescription("deleted " + request.getBucket() + "/" + request.getCosPath());
        log(result.printResult());
        return result;
    }

    /** Copies the local file into the bucket under the request's cosPath. */
    public void putObject(CosXmlRequest request, File source, long sliceSize, CosXmlProgressListener progress)
            throws CosXmlClientException, CosXmlServiceException {
        File object = objectFile(request);
        if (!source.isFile()) {
            throw new CosXmlClientException("source file not found: " + source);
        }
        File parent = object.getParentFile();
        if (!parent.isDirectory() && !parent.mkdirs()) {
            throw new CosXmlClientException("cannot create " + parent);
        }
        copy(source, object, sliceSize, progress);
        log("put " + request.getBucket() + "/" + request.getCosPath() + " (" + object.length() + " bytes)");
    }

    /** Copies the object of the request's cosPath out of the bucket into the target file. */
    public void getObject(CosXmlRequest request, File target, long sliceSize, CosXmlProgressListener progress)
            throws CosXmlClientException, CosXmlServiceException {
        File object = objectFile(request);
        if (!object.isFile()) {
            throw new CosXmlServiceException("NoSuchKey: " + request.getBucket() + "/" + request.getCosPath());
        }
        copy(object, target, sliceSize, progress);
        log("get " + request.getBucket() + "/" + request.getCosPath() + " (" + target.length() + " bytes)");
    }

    private File objectFile(CosXmlRequest request) throws CosXmlClientException, CosXmlServiceException {
        QCloudLifecycleCredentials credentials = credentialProvider.getCredentials();
        if (credentials == null || !credentials.isValid()) {
            throw new CosXmlServiceException("AccessDenied: no valid credentials");
        }
        String bucket = request.getBucket();
        String key = request.getCosPath();
        if (bucket == null || bucket.isEmpty() || bucket.contains("/") || bucket.startsWith(".")) {
            throw new CosXmlClientException("bad bucket name: " + bucket);
        }
        if (key == null || key.isEmpty() || ("/" + key + "/").contains("/../")) {
            throw new CosXmlClientException("bad object key: " + key);
        }
        File object = new File(new File(root, bucket), key.startsWith("/") ? key.substring(1) : key);
        // The request URL becomes a file: URI of the local object, where the real SDK addresses
        // the bucket's HTTPS endpoint on the COS service.
        request.setRequestURL(object.toURI().toString());
        return object;
    }

    private static void copy(File from, File to, long sliceSize, CosXmlProgressListener progress)
            throws CosXmlClientException {
        long total = from.length();
        long done = 0;
        // sliceSize only sizes the copy buffer here, clamped to 4 KiB–1 MiB (2 MiB gives 1 MiB, 0
        // gives 4 KiB), and the file is copied in one pass; COS transfers instead split large
        // files into parts of that size.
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
            throw new CosXmlClientException("copy failed: " + from + " -> " + to, e);
        }
    }

    private void log(String message) {
        if (config.debuggable) {
            Log.d("CosXmlService", message);
        }
    }
}
