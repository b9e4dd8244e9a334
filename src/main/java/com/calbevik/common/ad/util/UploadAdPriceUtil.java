/*
 * Builds an UploadPrice record of revenue with device, app and channel details once UMConfigure
 * returns the device OAID. Both overloads start the asynchronous OAID lookup, fill the record
 * inside its callback and serialize it with Gson. The first overload tags the record with the
 * caller's ad type and name, and the second with the fixed type "vip".
 */
package com.calbevik.common.ad.util;

import android.content.Context;

import com.google.gson.Gson;
import com.calbevik.common.CApplication;
import com.calbevik.common.R;
import com.calbevik.common.ad.ro.UploadPrice;
import com.calbevik.common.util.PackageUtils;
import com.calbevik.common.util.SystemUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UploadAdPriceUtil {

    /**
     * adName is stored in the record's adBrand field.
     */
    public static void uploadPrice(Context context , double money ,String adType , String adName , String extra){
        // The record is built inside the callback because the OAID only arrives there; context and
        // money are captured for that later moment.
        UMConfigure.getOaid(context, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {

                UploadPrice uploadPrice = new UploadPrice();
                uploadPrice.setOaid(oaid);
                uploadPrice.setMoney(money);
                uploadPrice.setChannel(CApplication.getInstance().channel);
                // The device brand goes into iphoneName and the system model into iphoneNumber.
                uploadPrice.setIphoneName(SystemUtil.getDeviceBrand());
                uploadPrice.setIphoneNumber(SystemUtil.getSystemModel());
                uploadPrice.setPackageName(PackageUtils.getPackageName(context));
                uploadPrice.setAppName(context.getString(R.string.my_app_name));
                uploadPrice.setAdType(adType);
                uploadPrice.setAdBrand(adName);

                new Gson().toJson(uploadPrice);
            }
        });
    }
    /**
     * Records revenue without an ad name: adBrand is left unset and adType is fixed.
     */
    public static void uploadPrice(Context context , double money ) {
        UMConfigure.getOaid(context, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {

                UploadPrice uploadPrice = new UploadPrice();
                uploadPrice.setOaid(oaid);
                uploadPrice.setMoney(money);
                uploadPrice.setChannel(CApplication.getInstance().channel);
                uploadPrice.setIphoneName(SystemUtil.getDeviceBrand());
                uploadPrice.setIphoneNumber(SystemUtil.getSystemModel());
                uploadPrice.setPackageName(PackageUtils.getPackageName(context));
                uploadPrice.setAppName(context.getString(R.string.my_app_name));
                uploadPrice.setAdType("vip");//标识vip广告收益
                new Gson().toJson(uploadPrice);
            }
        });
    }
}
