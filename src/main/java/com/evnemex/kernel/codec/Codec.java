/*
 * Byte-array transform pair, where decode takes what encode produced back to the original input.
 */
package com.evnemex.kernel.codec;

public interface Codec {
    byte[] encode(byte[] bytes);
    byte[] decode(byte[] bytes);
}
