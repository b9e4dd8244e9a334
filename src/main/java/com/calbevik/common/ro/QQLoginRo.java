/*
 * Request body for the login or bind call. It has setters only and no getters, so its fields are
 * read reflectively. If it is serialized by field name, each name as spelled, such as avator and
 * mjName, becomes a key.
 */
package com.calbevik.common.ro;

/** Body of the QQ login / bind request. */
public class QQLoginRo {
    /**
     * long, so ids beyond int range fit.
     */
    private long userId;
    private String avator;
    private String mjName;
    private String openId;
    private String channel;
    private String appId;
    private String city;
    private String province;
    private String nickName;
    /**
     * Unset ints stay 0 and unset strings stay null, and a serializer may then send or drop them.
     */
    private int sex;
    private String packageName;
    private String oaid;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public void setMjName(String mjName) {
        this.mjName = mjName;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}
