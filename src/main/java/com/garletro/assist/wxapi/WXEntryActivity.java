/*
 * Handles the WeChat SDK's login callbacks. setData creates the IWXAPI and passes the launching
 * intent to handleIntent, which calls back onReq or onResp here; onNewIntent does the same for
 * intents delivered to a running instance. getAccessToken and getUserInfo form a network chain:
 * the first exchanges an authorization code for an openid and access token, the second fetches the
 * profile, saves it through SPUtils and sets the application's login flag. Each network success or
 * failure, and each incoming request, ends by calling onBackPressed.
 */
package com.garletro.assist.wxapi;

import android.content.Intent;
import android.util.Log;

import com.garletro.assist.JXJLApplication;
import com.garletro.assist.R;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuilder;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.util.SPUtils;
import com.calbevik.common.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Created in setData; onNewIntent dereferences it, so setData must run first.
     */
    private IWXAPI mWeixinAPI;

    @Override
    protected void setData() {
        // The true argument asks the SDK to check the app's signature.
        mWeixinAPI = WXAPIFactory.createWXAPI(this, "", true);
        mWeixinAPI.handleIntent(getIntent(), this);
    }

    @Override
    protected void setClick() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_wxentry;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent returning the newest intent.
        setIntent(intent);
        mWeixinAPI.handleIntent(intent, this);
    }

    /**
     * 当微信向应用发送请求时回调该方法。
     * @param baseReq
     */
    @Override
    public void onReq(BaseReq baseReq) {
        // Requests from WeChat are not processed; the screen just closes.
        onBackPressed();
    }

    /**
     * 第三方向微信发送请求之后的回调。
     * @param baseResp
     */
    @Override
    public void onResp(BaseResp baseResp) {
    }

    /**
     * 获取access_token
     *
     * @param code
     */
    private void getAccessToken(String code){
        // The authorization code is appended as a query value, followed by the authorization_code
        // grant type used for OAuth code exchange.
        String url = ""
                + code + "&grant_type=authorization_code";
        // The response arrives as a raw String and is parsed by hand below.
        HttpBuilder.getBuilder(url, null).build().execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showShortToast("登录失败");
                onBackPressed();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    // getString throws JSONException when a key is absent, as in an error body,
                    // which leads to the catch branch.
                    String openid = object.getString("openid").trim();
                    String accessToken = object.getString("access_token").trim();
                    getUserInfo(accessToken, openid);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showShortToast("登录失败");
                    onBackPressed();
                }
            }
        });
    }

    /**
     * 获取微信的个人信息
     */
    private void getUserInfo(String accessToken, String openid) {
        // Token and openid are concatenated into the query without URL encoding.
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openid;
        HttpBuilder.getBuilder(url, null).build().execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showShortToast("登录失败");
                onBackPressed();
            }

            @Override
            public void onResponse(String response, int id) {
                // Logs the whole profile response at error level.
                Log.e("------", "" + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Keys are read and saved in order, so if a later key is missing, the earlier
                    // values stay saved, but isLogin is not set.
                    SPUtils.setParam("nickname", jsonObject.getString("nickname"));
                    SPUtils.setParam("openid", jsonObject.getString("openid"));
                    SPUtils.setParam("headimgurl", jsonObject.getString("headimgurl"));
                    SPUtils.setParam("", jsonObject.getInt(""));
                    // The login result is kept on the application singleton.
                    JXJLApplication.getInstance().isLogin = true;
                    onBackPressed();
                } catch (JSONException e) {
                    ToastUtil.showShortToast("登录失败");
                    onBackPressed();
                }
            }
        });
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
        // No ad is shown on this screen.
        return false;
    }
}
