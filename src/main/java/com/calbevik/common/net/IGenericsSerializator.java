package com.calbevik.common.net;

/**
 * 把返回的字符串转成对象
 */
public interface IGenericsSerializator {
    <T> T transform(String response, Class<T> classOfT);
}
