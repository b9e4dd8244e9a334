/*
 * Mutable holder for one ad configuration record: seven string settings and two flags, each
 * reached only through a plain getter and setter with no checks or derived values.
 */
package com.calbevik.common.ad.model;

public class AdData {

    /**
     * Every string field stays null until its setter runs, and the setters store null or empty
     * values unchanged.
     */
    private String attribute;
    private String adsId;
    private String gmId;
    private String splash;
    private String interstitial;
    private String reward;
    private String nat;
    /**
     * Both flags default to false, so a newly built instance reports riskHit and audit as false
     * until they are set.
     */
    private boolean riskHit;
    private boolean audit;//是否审核中

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getAdsId() {
        return adsId;
    }

    public void setAdsId(String adsId) {
        this.adsId = adsId;
    }

    public String getGmId() {
        return gmId;
    }

    public void setGmId(String gmId) {
        this.gmId = gmId;
    }

    public String getSplash() {
        return splash;
    }

    public void setSplash(String splash) {
        this.splash = splash;
    }

    public String getInterstitial() {
        return interstitial;
    }

    public void setInterstitial(String interstitial) {
        this.interstitial = interstitial;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getNat() {
        return nat;
    }

    public void setNat(String nat) {
        this.nat = nat;
    }

    public boolean isRiskHit() {
        return riskHit;
    }

    public void setRiskHit(boolean riskHit) {
        this.riskHit = riskHit;
    }

    public boolean isAudit() {
        return audit;
    }

    /**
     * The value is only stored here; nothing in this class reacts to it.
     */
    public void setAudit(boolean audit) {
        this.audit = audit;
    }
}
