package com.calbevik.common.model;

/** A free-VIP application (screenshots sent by the user) and its review status "1"/"2"/"3". */
public class FreeVipData {
    private String createTime;
    private String goodScreenshot;
    private String userInfoUrl;
    private String status;

    public String getCreateTime() {
        return createTime;
    }

    public String getGoodScreenshot() {
        return goodScreenshot;
    }

    public String getUserInfoUrl() {
        return userInfoUrl;
    }

    public String getStatus() {
        return status;
    }
}
