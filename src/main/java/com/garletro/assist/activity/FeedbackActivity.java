/*
 * Feedback screen: setView binds the text fields and, only when the SDK is open, loads a native ad
 * into its container, and setData requests an interstitial that is shown as soon as it loads. The
 * submit button checks that the content is not empty, then feedback() posts it as JSON while a
 * progress dialog is up. Both network callbacks close that dialog, and only a response with code
 * 200 closes the page. The native ad helper is created conditionally, so onDestroy releases it
 * only if it exists.
 */
package com.garletro.assist.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.garletro.assist.R;
import com.google.gson.Gson;
import com.calbevik.common.CApplication;
import com.calbevik.common.ad.myinterface.InterstitialAdListener;
import com.calbevik.common.ad.util.InterstitialAdUtil;
import com.calbevik.common.ad.util.NativeAdUtil;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.dialog.TopDialogUtil;
import com.calbevik.common.model.PublicData;
import com.calbevik.common.net.ConvertUtil;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuilder;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.util.StatusBarUtil;
import com.calbevik.common.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 问题反馈页面
 */

public class FeedbackActivity extends BaseActivity {
    private EditText  edtContact, edtContent;
    private NativeAdUtil nativeAdUtil;
    private FrameLayout atNativeAdView;

    @Override
    protected String getPlacementId() {
        return "";
    }

    @Override
    protected String getScenarioId() {
        return "";
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void setView() {
        edtContact = (EditText) fvbi(R.id.edt_feedback_constract);
        edtContent = (EditText) fvbi(R.id.edt_feedback_content);
        setBack(com.calbevik.common.R.mipmap.img_back_black_bg);
        atNativeAdView = (FrameLayout) fvbi(R.id.native_ad_view);
        setTitle("意见反馈", Color.BLACK);

        StatusBarUtil.setLightStatusBar(this, true, isUseFullScreenMode());
        // nativeAdUtil stays null when the SDK is not open, which is why onDestroy checks it
        // before destroying the ad.
        if (CApplication.getInstance().isSDKOpen()){
            nativeAdUtil = new NativeAdUtil();
            nativeAdUtil.loadNativeAd(activity, "原生", atNativeAdView);
        }
    }

    @Override
    protected void setData() {
        ///插屏
        InterstitialAdUtil.getInstance().loadAd(this, "插屏", new InterstitialAdListener() {
            @Override
            public void adLoadFail() {

            }

            @Override
            public void adLoaded() {
                // The interstitial is shown from the loaded callback, so it appears as soon as it
                // is ready. A failed load or a close does nothing.
                InterstitialAdUtil.getInstance().showInterstitialFullAd();
            }

            @Override
            public void adClose() {

            }
        });
    }

    @Override
    protected void setClick() {
        fvbi(R.id.tv_submit_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty string is rejected: isEmpty does not trim, so text made only of
                // spaces is submitted.
                if(edtContent.getText().toString().isEmpty()){
                    ToastUtil.showShortToast("内容不能为空");
                }else{
                    feedback();
                }
            }
        });
    }

    /**
     * 校验权限
     */
    private boolean checkPermission() {
        // Returns false at the first permission not granted. For example, storage granted but
        // camera denied gives false; true needs both.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        for (int i = 0; i < perms.length; i++) {
            int res = ContextCompat.checkSelfPermission(this, perms[i]);
            if (res != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 200, the first denied entry shows a toast and opens this app's system
        // details page, also with code 200. It then returns without dismissing the top dialog.
        // When every entry is granted, or the code is not 200, the top dialog is dismissed.
        if (requestCode == 200) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(FeedbackActivity.this, "请在设置中打开摄像头和存储权限", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The "package" scheme URI built from getPackageName points the settings
                    // screen at this app's own details page.
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, 200);
                    return;
                }
            }
        }
        TopDialogUtil.getInstance().dismissTopDialog();
    }

    private void feedback() {
        // The body holds a single key, e.g. typed text "abc" becomes {"content":"abc"}. The
        // contact field is not read here.
        Map map = new HashMap();
        map.put("content",edtContent.getText().toString());
        Gson gson = new Gson();
        String requestBody = gson.toJson(map);
        // The dialog opened here is closed in both onError and onResponse, so it never stays up
        // once the request ends.
        showDialog("提示","提交反馈中，请稍后...");
        HttpBuilder
                .postStringBuilder("https://api.service.example/api/bus/addFeedback")
                .content(requestBody)
                .build()
                .execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()){
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        ToastUtil.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(PublicData baseResponse, int id) {
                        dismissProgressDialog();
                        // The response goes through ConvertUtil before the code check. Any code
                        // other than 200 leaves the page open with the typed text intact.
                        new ConvertUtil<PublicData>(mContext).convert(baseResponse);
                        if (baseResponse.getCode() == 200) {
                            ToastUtil.showShortToast("提交成功");
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(nativeAdUtil!=null){
            nativeAdUtil.destroyAd();
        }
    }

    /**
     * Fixed to false for this page, unlike the other pages here, which read the "开屏" setting from
     * CApplication.
     */
    @Override
    protected boolean isShowAd() {
        return false;
    }
}
