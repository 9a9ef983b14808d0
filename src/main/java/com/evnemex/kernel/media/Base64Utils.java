/*
 * Wraps Android Base64 with the URL-safe alphabet, no padding and no line breaks; decoding expects
 * input encoded with those same flags.
 */
package com.evnemex.kernel.media;

import android.util.Base64;

public class Base64Utils {

    public static byte[] encodeBase64(byte[] inputs){
        byte[] b = Base64.encode(inputs, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
        return b;
    }

    public static byte[] decodeBase64(byte[] inputs){
        byte[] b = Base64.decode(inputs, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
        return b;
    }
}
