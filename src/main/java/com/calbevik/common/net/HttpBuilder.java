/*
 * Wraps one shared OkHttp client. The static factories turn a URL, plus optional query parameters,
 * into a RequestCall. That call sends a JSON POST when content was set and a GET otherwise. The
 * callback's parseNetworkResponse runs on OkHttp's background thread, and both the parsed result
 * and any error are then posted to the main thread.
 */
package com.calbevik.common.net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：postStringBuilder(url).content(json).build().execute(cb)，getBuilder(url, params).build().execute(cb)。
 * 设置了系统属性 api.origin（如 http://127.0.0.1:8080）时，请求都发往该地址（路径和参数不变）。
 */
public class HttpBuilder {
    /**
     * One client serves every request, so connections and thread pools are shared.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public static RequestCall postStringBuilder(String url) {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL before any request
        // exists.
        return new RequestCall(HttpUrl.get(url));
    }

    public static RequestCall getBuilder(String url, Map<String, ?> params) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // Each value goes through String.valueOf, so a null value is sent as the text
                // "null". For example, {page: 2} appends ?page=2.
                builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return new RequestCall(builder.build());
    }

    public static class RequestCall {
        private HttpUrl url;
        private String content;

        RequestCall(HttpUrl url) {
            String origin = System.getProperty("api.origin");
            if (origin != null && !origin.isEmpty()) {
                HttpUrl o = HttpUrl.get(origin);
                url = url.newBuilder().scheme(o.scheme()).host(o.host()).port(o.port()).build();
            }
            this.url = url;
        }

        public RequestCall content(String content) {
            this.content = content;
            return this;
        }

        /**
         * Returns the same object so calls can chain as build().execute().
         */
        public RequestCall build() {
            return this;
        }

        public <T> void execute(final GenericsCallback<T> callback) {
            Request.Builder request = new Request.Builder().url(url);
            // Only a null content keeps the request a GET. An empty string still produces a POST
            // with an empty JSON body.
            if (content != null) {
                request.post(RequestBody.create(content, JSON));
            }
            final Handler main = new Handler(Looper.getMainLooper());
            CLIENT.newCall(request.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> callback.onError(call, e, 0));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // The response is closed as soon as this block ends, so parseNetworkResponse
                    // must read the whole body before returning.
                    try (Response r = response) {
                        if (!r.isSuccessful()) {
                            // Non-2xx statuses are turned into an exception so they reach onError
                            // just like network failures. The id passed to either callback is
                            // always 0.
                            throw new IOException("request failed, response code: " + r.code());
                        }
                        T result = callback.parseNetworkResponse(r);
                        main.post(() -> callback.onResponse(result, 0));
                    } catch (Exception e) {
                        main.post(() -> callback.onError(call, e, 0));
                    }
                }
            });
        }
    }
}
