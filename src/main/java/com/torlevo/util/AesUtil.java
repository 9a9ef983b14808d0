package com.torlevo.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.torlevo.TorleVoApp;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES decryption of the config payloads (AES/ECB/PKCS5Padding). The key is not part of the code:
 * it is the manifest meta-data "config_aes_key" (16, 24 or 32 characters) or what setKey gives.
 * Without a key decrypt throws, so the config fetch fails and the callers keep their defaults.
 */
public class AesUtil {

    private static byte[] key;

    public static synchronized void setKey(byte[] aesKey) {
        key = aesKey == null ? null : aesKey.clone();
    }

    public static byte[] decrypt(byte[] encrypted) throws Exception {
        byte[] aesKey = getKey();
        if (aesKey == null) {
            throw new IllegalStateException("no config key set");
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
        return cipher.doFinal(encrypted);
    }

    private static synchronized byte[] getKey() {
        if (key == null) {
            Context context = TorleVoApp.getContext();
            if (context != null) {
                try {
                    ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    String value = info.metaData == null ? null : info.metaData.getString("config_aes_key");
                    if (!TextUtils.isEmpty(value)) {
                        key = value.getBytes(Charset.forName("UTF-8"));
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return key;
    }
}
