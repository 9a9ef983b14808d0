/*
 * Builds and parses a small JSON request carrying an event number, a metadata type and a thumbnail
 * flag, exchanged as bytes in the platform default charset. create and createThumbnail both set
 * event 2. The thumbnail form uses metadata type -1 with the flag set.
 */
package com.evnemex.kernel.d.info;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class RequestParams {

    @SerializedName("ev")
    public int eventType;

    @SerializedName("mdt")
    public int metadataType;

    @SerializedName("isThumbnail")
    public boolean thumbnail;


    public static int getVersion() {
        return 2;
    }

    public static final RequestParams create(int metadataType) {

        RequestParams requestParams = new RequestParams();
        requestParams.eventType = 2;
        requestParams.metadataType = metadataType;

        return requestParams;
    }

    public static final RequestParams createThumbnail(){

        RequestParams requestParams = new RequestParams();
        requestParams.eventType = 2;
        requestParams.metadataType = -1;
        requestParams.thumbnail = true;

        return requestParams;
    }

    public static final RequestParams fromBytes(byte[] bytes) {

        String data = new String(bytes);

        RequestParams requestParams;

        // Malformed JSON makes Gson throw JsonSyntaxException. Missing keys leave the int fields
        // at 0 and thumbnail false.
        requestParams = new Gson().fromJson(data, RequestParams.class);

        return requestParams;
    }

    public byte[] toBytes() {
        return new Gson().toJson(this).getBytes();
    }
}
