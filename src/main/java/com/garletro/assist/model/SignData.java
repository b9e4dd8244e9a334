/*
 * Four String fields with getters only and no constructor that sets them, so instances get values
 * only through reflection, as a JSON parser provides.
 */
package com.garletro.assist.model;

/**
 * 交通标志 / 手势（服务器 getTrafficSign）
 */
public class SignData {
    private String title;
    private String imageUrl;
    private String pictureName;
    private String pictureAddr;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPictureName() {
        return pictureName;
    }

    public String getPictureAddr() {
        return pictureAddr;
    }
}
