/*
 * Picks a Codec by numeric type, builds a fresh instance on every call and runs its encode or
 * decode once on the data.
 */
package com.evnemex.kernel.codec;

public class CodecFactory {
    // type 1: plain, type 2: scrambled
    public static byte[] encode(byte[] data,int type){
        Codec codec = null;
        switch (type){
            case 1:
                codec =  new PlainCodec();
                break;
            case 2:
                codec = new ScrambleCodec();
                break;
        }
        // Any type other than 1 or 2 leaves codec null, so this call throws NullPointerException.
        return codec.encode(data);
    }

    public static byte[] decode(byte[] data,int type){
        Codec codec = null;
        switch (type){
            case 1:
                codec =  new PlainCodec();
                break;
            case 2:
                codec = new ScrambleCodec();
                break;
        }
        // Uses the same type mapping as encode, so data has to be decoded with the type it was
        // encoded with.
        return codec.decode(data);
    }
}
