/*
 * Hands both directions straight to Base64Utils's encodeBase64 and decodeBase64 helpers and
 * returns their result unchanged.
 */
package com.evnemex.kernel.codec;

import com.evnemex.kernel.media.Base64Utils;

public class ScrambleCodec implements Codec {
    @Override
    public byte[] encode(byte[] bytes) {
        return  Base64Utils.encodeBase64(bytes);
    }

    @Override
    public byte[] decode(byte[] bytes) {
        return Base64Utils.decodeBase64(bytes);
    }
}
