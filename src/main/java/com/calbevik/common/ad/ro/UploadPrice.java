/*
 * Holds one revenue report for an ad or VIP payment: the device id, the amount, the channel, the
 * phone and app details, and the ad type and brand. Plain setters fill every field one at a time.
 * The class itself reads none of them and offers no getters.
 */
package com.calbevik.common.ad.ro;

//广告/VIP收益上报
public class UploadPrice {
    private String oaid;
    private double money;
    private String channel;
    private String iphoneName;
    private String iphoneNumber;
    private String packageName;
    private String appName;
    private String adType;
    private String adBrand;

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setIphoneName(String iphoneName) {
        this.iphoneName = iphoneName;
    }

    public void setIphoneNumber(String iphoneNumber) {
        this.iphoneNumber = iphoneNumber;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setAdBrand(String adBrand) {
        this.adBrand = adBrand;
    }
}
