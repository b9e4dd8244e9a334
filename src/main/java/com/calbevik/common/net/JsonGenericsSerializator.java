/*
 * Turns a JSON reply string into an object of the given class.
 */
package com.calbevik.common.net;

import com.google.gson.Gson;

/**
 * 用 Gson 解析返回的 json
 */
public class JsonGenericsSerializator implements IGenericsSerializator {
    /**
     * One Gson instance is reused for every call.
     */
    private final Gson gson = new Gson();

    @Override
    public <T> T transform(String response, Class<T> classOfT) {
        return gson.fromJson(response, classOfT);
    }
}
