/*
 * Common base that gives request classes a shared OkHttpClient, a logger named by the given tag
 * and a Gson instance.
 */
package com.torlevo.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseHttpRequest {
    protected OkHttpClient client;
    protected Logger logger;
    protected Gson gson;

    public BaseHttpRequest(OkHttpClient client, String tag){
        this.client = client;
        logger = LoggerFactory.getLogger(tag);
        gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
    }
}
