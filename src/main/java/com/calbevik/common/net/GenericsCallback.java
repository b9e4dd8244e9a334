/*
 * Base of request callbacks. The reply body is parsed into the subclass's type argument, and
 * String bodies are returned unchanged.
 */
package com.calbevik.common.net;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 请求回调（主线程）：返回体按子类的泛型参数解析，String 原样返回
 */
public abstract class GenericsCallback<T> {
    private final IGenericsSerializator serializator;

    public GenericsCallback(IGenericsSerializator serializator) {
        this.serializator = serializator;
    }

    @SuppressWarnings("unchecked")
    T parseNetworkResponse(Response response) throws IOException {
        // The body can be read only once, so the string is kept for both paths.
        String body = response.body().string();
        // The type comes from the subclass's generic superclass, so callers must subclass with a
        // concrete type, for example an anonymous new GenericsCallback<String>(s){}. A raw or
        // type-variable subclass makes this cast fail.
        Class<T> entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (entityClass == String.class) {
            return (T) body;
        }
        return serializator.transform(body, entityClass);
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
