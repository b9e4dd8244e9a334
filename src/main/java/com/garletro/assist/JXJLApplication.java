package com.garletro.assist;

import com.calbevik.common.CApplication;

import org.litepal.LitePal;

/** The application: the common module's CApplication plus the app's database and device number. */
public class JXJLApplication extends CApplication {
    public boolean isBack;
    public String deviceNo;

    public static JXJLApplication getInstance() {
        return (JXJLApplication) CApplication.getInstance();
    }

    public void initLitePal() {
        LitePal.initialize(this);
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }
}
