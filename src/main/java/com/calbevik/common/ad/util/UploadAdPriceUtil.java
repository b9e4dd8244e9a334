package com.calbevik.common.ad.util;

import android.content.Context;

import com.google.gson.Gson;
import com.calbevik.common.CApplication;
import com.calbevik.common.R;
import com.calbevik.common.ad.ro.UpoloadPrice;
import com.calbevik.common.util.PackageUtils;
import com.calbevik.common.util.SystemUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UploadAdPriceUtil {

    public static void uploadPrice(Context context , double money ,String adType , String adName , String extra){
        UMConfigure.getOaid(context, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {

                UpoloadPrice upoloadPrice = new UpoloadPrice();
                upoloadPrice.setOaid(oaid);
                upoloadPrice.setMoney(money);
                upoloadPrice.setChannel(CApplication.getInstance().channel);
                upoloadPrice.setIphoneName(SystemUtil.getDeviceBrand());
                upoloadPrice.setIphoneNumber(SystemUtil.getSystemModel());
                upoloadPrice.setPackageName(PackageUtils.getPackageName(context));
                upoloadPrice.setAppName(context.getString(R.string.my_app_name));
                upoloadPrice.setAdType(adType);
                upoloadPrice.setAdBrand(adName);

                new Gson().toJson(upoloadPrice);
            }
        });
    }
    public static void uploadPrice(Context context , double money ) {
        UMConfigure.getOaid(context, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {

                UpoloadPrice upoloadPrice = new UpoloadPrice();
                upoloadPrice.setOaid(oaid);
                upoloadPrice.setMoney(money);
                upoloadPrice.setChannel(CApplication.getInstance().channel);
                upoloadPrice.setIphoneName(SystemUtil.getDeviceBrand());
                upoloadPrice.setIphoneNumber(SystemUtil.getSystemModel());
                upoloadPrice.setPackageName(PackageUtils.getPackageName(context));
                upoloadPrice.setAppName(context.getString(R.string.my_app_name));
                upoloadPrice.setAdType("vip");//标识vip广告收益
                new Gson().toJson(upoloadPrice);
            }
        });
    }
}
