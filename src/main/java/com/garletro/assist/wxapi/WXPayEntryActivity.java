/*
 * Receives WeChat Pay results. setData creates the IWXAPI once, using the app id stored under
 * wx_pay_id, and passes intents to the SDK, which calls onResp. A successful payment marks the
 * user as VIP in SPUtils, records success on CApplication, logs an AppLog event, uploads vipMoney
 * through UploadAdPriceUtil and closes. Any other result clears the success flag and closes.
 */
package com.garletro.assist.wxapi;

import android.content.Intent;

import com.bytedance.applog.AppLog;
import com.garletro.assist.R;
import com.calbevik.common.CApplication;
import com.calbevik.common.ad.util.UploadAdPriceUtil;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.util.SPUtils;
import com.calbevik.common.util.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void setData() {
        // The null check creates the API once per activity instance; onNewIntent reuses it.
        if (api == null) {
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            api = WXAPIFactory.createWXAPI(this, SPUtils.getParam("wx_pay_id", "").toString());
        }
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void setClick() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_wxpay_entry;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Relies on api having been created by setData.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {

        // Only payment responses are handled; any other type is ignored, and the activity stays
        // open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // An errCode of 0 means the payment succeeded; any other code, including a user
            // cancellation, goes to the else branch.
            if (resp.errCode == 0) {
                ToastUtil.showShortToast("");
                // Persists VIP status so it survives restarts, unlike the in-memory flag below.
                SPUtils.setParam("isVip", true);
                CApplication.getInstance().isWXPaySuccess = true;
                AppLog.onEventV3("growth_zhuce");
                UploadAdPriceUtil.uploadPrice(mContext,CApplication.getInstance().vipMoney);
                onBackPressed();
            } else {
                ToastUtil.showShortToast("");
                // Clears the flag so an earlier success is not reported for this attempt.
                CApplication.getInstance().isWXPaySuccess = false;
                onBackPressed();
            }
        }
    }

    @Override
    protected String getPlacementId() {
        return null;
    }

    @Override
    protected String getScenarioId() {
        return null;
    }

    @Override
    protected boolean isShowAd() {
        return false;
    }
}
