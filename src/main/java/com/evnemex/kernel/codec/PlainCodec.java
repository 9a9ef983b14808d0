/*
 * Identity codec: both directions return the very same array instance, unchanged.
 */
package com.evnemex.kernel.codec;

public class PlainCodec implements Codec {
    @Override
    public byte[] encode(byte[] bytes) {
        return bytes;
    }

    @Override
    public byte[] decode(byte[] bytes) {
        return bytes;
    }
}
