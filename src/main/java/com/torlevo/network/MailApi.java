/*
 * Sends deprecated mail-service requests as JSON POST bodies and reports success as a boolean.
 * Each call builds its own OkHttpClient and Gson, serialises a model object, posts it and reads
 * the reply as an ApiResponse. The two methods are identical apart from the model and the path.
 */
package com.torlevo.network;

import com.google.gson.Gson;
import com.torlevo.model2.ApiResponse;
import com.torlevo.model2.EmailVerification;
import com.torlevo.model2.Feedback;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The mail server's address is the setting "mail_base_url" (manifest meta-data, or
 * UserApi.setServiceUrl); without it nothing is sent and the calls answer false.
 */
@Deprecated
public class MailApi {

    /**
     * Shared by both calls so every body is sent as UTF-8 JSON.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    @Deprecated
    public static boolean verifyMail(String email, String verificationCode){

        boolean isVerify = false;

        // A new client per call shares no connection pool with HttpClientManager's client.
        OkHttpClient client = new OkHttpClient();

        Gson gson = new Gson();
        EmailVerification emailVerification = new EmailVerification();
        emailVerification.verificationCode = verificationCode;
        emailVerification.email = email;
        String json = gson.toJson(emailVerification);

        RequestBody requestBody = RequestBody.create(JSON_MEDIA_TYPE, json);

        try {
            Request request = new Request.Builder()
                    .url(UserApi.serviceUrl("mail_base_url", "mail/verify"))
                    .post(requestBody)
                    .build();

            Response response = client.newCall(request).execute();
            String responseText = response.body().string();

            ApiResponse result = gson.fromJson(responseText, ApiResponse.class);

            // Only code 0 counts as verified. A missing or empty body makes the result null, and
            // the resulting exception leaves the answer false.
            isVerify = result.code == 0 ? true :false;

        } catch (Exception e) {
            // Network, parsing and null-response failures all end here and keep the default false.
            e.printStackTrace();
        }
        return isVerify;

    }

    @Deprecated
    public static boolean sendFeedback(String email, String content){

        boolean isSend = false;

        OkHttpClient client = new OkHttpClient();

        Gson gson = new Gson();
        Feedback feedback = new Feedback();
        feedback.content = content;
        feedback.email = email;
        String json = gson.toJson(feedback);

        RequestBody requestBody = RequestBody.create(JSON_MEDIA_TYPE, json);

        try {
            Request request = new Request.Builder()
                    .url(UserApi.serviceUrl("mail_base_url", "mail/feedback"))
                    .post(requestBody)
                    .build();

            Response response = client.newCall(request).execute();
            String responseText = response.body().string();

            ApiResponse result = gson.fromJson(responseText, ApiResponse.class);

            // Any code other than 0, for example -3, reports the feedback as not sent.
            isSend = result.code == 0 ? true :false;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSend;

    }

}
