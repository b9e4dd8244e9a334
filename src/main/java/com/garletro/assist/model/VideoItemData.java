/*
 * Immutable holder set only through the constructor. Both res and url are stored whatever the
 * type, so readers must pick one by checking type.
 */
package com.garletro.assist.model;

/**
 * 图文详情的一张图：type 0 本地资源 res，否则网址 url
 */
public class VideoItemData {
    private int type;
    private int res;
    private String url;

    public VideoItemData(int type, int res, String url) {
        this.type = type;
        this.res = res;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public int getRes() {
        return res;
    }

    public String getUrl() {
        return url;
    }
}
