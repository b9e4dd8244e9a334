/*
 * Presents a bottom-sheet login with WeChat, QQ and tourist options, gated by a privacy-agreement
 * toggle that starts unchecked. The constructor registers the caller's LoginListener on the
 * application instance, registers the app with the WeChat SDK, builds the clickable agreement text
 * and wires every button. The WeChat button sends an authorization request and dismisses the
 * sheet. The QQ button runs the SDK login, stores the token on the Tencent instance and fetches
 * the user profile, then obtains an OAID asynchronously and assembles a QQLoginRo from all of
 * these. The context must be an Activity, because the QQ login and the receiver registration on
 * newer releases both cast it.
 */
package com.calbevik.common.dialog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.calbevik.common.CApplication;
import com.calbevik.common.R;
import com.calbevik.common.activity.WebActivity;
import com.calbevik.common.model.qq.QQData;
import com.calbevik.common.myinterface.LoginListener;
import com.calbevik.common.ro.QQLoginRo;
import com.calbevik.common.util.PackageUtils;
import com.calbevik.common.util.SPUtils;
import com.calbevik.common.util.ToastUtil;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.commonsdk.UMConfigure;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginDialog extends BottomSheetDialog {
    private Context context;
    private IWXAPI api;
    /**
     * Toggled only by the privacy image. Every login handler checks it first.
     */
    private boolean isAgree = false;
    private Tencent mTencent;

    public LoginDialog(Context context, LoginListener loginListener) {
        super(context, R.style.mydialog);
        this.context = context;
        //注册登录回调
        CApplication.getInstance().setLoginListener(loginListener);
        setContentView(R.layout.dialog_login_layout);
        TextView tv_privacy = findViewById(R.id.tv_content);
        TextView wechat_login = findViewById(R.id.tv_wechart_login);
        TextView qq_login = findViewById(R.id.tv_qq_login);
        ImageView img_privacy = findViewById(R.id.img_privacy);
        regToWx();
        initPrivacyTv(tv_privacy);
        /**
         * 游客身份时隐藏游客登录，改为绑定
         */
        if (SPUtils.getParam("loginChannel", "").equals("YK")) {
            findViewById(R.id.tv_tourist_login).setVisibility(View.GONE);
            wechat_login.setText("绑定微信");
            qq_login.setText("绑定QQ");
        }
        findViewById(R.id.img_close_dialog).setOnClickListener(view -> {
            LoginDialog.this.dismiss();
        });
        //立即登录
        findViewById(R.id.ll_login).setOnClickListener(view -> {
            if (!isAgree) {
                ToastUtil.showShortToast("请阅读并同意用户协议与用户协议");
            } else {
                // Builds a WeChat authorization request for the snsapi_userinfo scope with a fixed
                // state string, sends it through the registered API and closes the sheet at once.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_jiaxiaojingling";
                api.sendReq(req);
                LoginDialog.this.dismiss();
            }
        });
        //游客登录
        findViewById(R.id.tv_tourist_login).setOnClickListener(view -> {
            if (!isAgree) {
                ToastUtil.showShortToast("请阅读并同意用户协议与用户协议");
            }
        });
        //qq登录
        findViewById(R.id.ll_login_qq).setOnClickListener(view -> {
            LogUtils.e("qq 1");
            if (!isAgree) {
                ToastUtil.showShortToast("请阅读并同意用户协议与用户协议");
                return;
            }
            LogUtils.e("qq 2");
            // A new Tencent instance is created on every click and kept in mTencent, which the
            // completion callbacks below read for the token.
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
            LogUtils.e("qq 3");
            mTencent.login((Activity) context, "all", new IUiListener() {
                @Override
                public void onComplete(Object response) {
                    LogUtils.e("qq 4");
                    Log.e("qqlogin1", "onComplete");
                    // Declared outside the try so the profile callback can use it. The compiler
                    // accepts this because the failure branch returns and the catch rethrows,
                    // which leaves it assigned exactly once on the path that continues.
                    String openID;
                    try {
                        LogUtils.e("qq 5");
                        JSONObject jsonObject = new JSONObject(response.toString());
                        int ret = jsonObject.getInt("ret");
                        // A ret of 0 marks success. The openid, access_token and expires_in values
                        // are copied onto mTencent, so the getQQToken call below carries them into
                        // UserInfo.
                        if (ret == 0) {
                            LogUtils.e("qq 6");
                            openID = jsonObject.getString("openid");
                            String accessToken = jsonObject.getString("access_token");
                            int expires = jsonObject.getInt("expires_in");
                            mTencent.setOpenId(openID);
                            mTencent.setAccessToken(accessToken, "" + expires);
                            LogUtils.e("qq 7");
                        } else {
                            ToastUtil.showShortToast("登录失败");
                            return;
                        }
                    } catch (JSONException e) {
                        LogUtils.e("qq 8");
                        ToastUtil.showShortToast("登录失败");
                        Log.e("qqlogin1", e.toString());
                        // A malformed response is reported with a toast and then rethrown
                        // unchecked, so nothing after the try runs.
                        throw new RuntimeException(e);
                    }
                    LogUtils.e("qq 9");
                    UserInfo userInfo = new UserInfo(context, mTencent.getQQToken());
                    userInfo.getUserInfo(new IUiListener() {
                        @Override
                        public void onComplete(Object response) {
                            LogUtils.e("qq 10");
                            Gson gson = new Gson();
                            // Gson maps the profile JSON onto QQData. The figure URL, city,
                            // province, nickname and gender type are read from it below.
                            QQData qqData = gson.fromJson(response.toString(), QQData.class);
                            Log.e("qqlogin1", qqData.toString());
                            if (qqData != null) {
                                LogUtils.e("qq 11");
                                //获取oaid
                                UMConfigure.getOaid(getContext(), oaid -> {
                                    LogUtils.e("qq 12");
                                    QQLoginRo loginRo = new QQLoginRo();
                                    if (SPUtils.getParam("loginChannel", "").equals("YK")) {
                                        // The cast relies on userId having been stored as a long,
                                        // matching the 0L default.
                                        long userId = (long) SPUtils.getParam("userId", 0L);
                                        loginRo.setUserId(userId);
                                    }
                                    loginRo.setAvator(qqData.getFigureurl());
                                    // The display name is the app-name string followed by the
                                    // application's channel value.
                                    loginRo.setMjName(getContext().getString(R.string.my_app_name) + CApplication.getInstance().channel);
                                    loginRo.setOpenId(openID);
                                    loginRo.setChannel(CApplication.getInstance().channel);
                                    loginRo.setAppId(getContext().getString(R.string.app_id));
                                    loginRo.setCity(qqData.getCity());
                                    loginRo.setProvince(qqData.getProvince());
                                    loginRo.setNickName(qqData.getNickname());
                                    loginRo.setSex(qqData.getGender_type());
                                    loginRo.setPackageName(PackageUtils.getPackageName(getContext()));
                                    loginRo.setOaid(oaid); //oaid
                                    // The finished request is serialized with Gson and written to
                                    // the log.
                                    Log.e("qqlogin11", new Gson().toJson(loginRo));
                                });
                            }
                        }

                        @Override
                        public void onError(UiError uiError) {
                            Log.e("qqlogin1", uiError.toString());
                            ToastUtil.showShortToast("登录失败");
                        }

                        @Override
                        public void onCancel() {
                            Log.e("qqlogin1", "onCancel");
                            ToastUtil.showShortToast("登录失败");
                        }

                        @Override
                        public void onWarning(int code) {
                            Log.e("qqlogin1", "onWarning");
                            ToastUtil.showShortToast("登录失败");
                        }
                    });

                }

                @Override
                public void onError(UiError uiError) {
                    Log.e("qqlogin1", uiError.toString());
                    ToastUtil.showShortToast("登录失败");
                }

                @Override
                public void onCancel() {
                    Log.e("qqlogin1", "onCancel");
                    ToastUtil.showShortToast("登录失败");
                }

                @Override
                public void onWarning(int code) {
                    Log.e("qqlogin1", "onWarning");
                    ToastUtil.showShortToast("登录失败");
                }
            });
        });
        //同意隐私
        img_privacy.setOnClickListener(view -> {
            // Flips the agreement flag and swaps the icon to match it.
            if (isAgree) {
                isAgree = false;
                img_privacy.setImageResource(R.mipmap.icon_normal_privacy_bg);
            } else {
                isAgree = true;
                img_privacy.setImageResource(R.mipmap.icon_check_privacy_bg);
            }
        });


        // Back presses and outside taps do not close the sheet. The close image and the WeChat
        // button are what dismiss it.
        setCancelable(false);
    }

    private void regToWx() {
        // Creates the WeChat API handle with signature checking enabled and registers the app. The
        // receiver below registers it again whenever the refresh broadcast arrives.
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // 将该app注册到微信
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((Activity) context).registerReceiver(new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    // 将该app注册到微信
                    api.registerApp("YOUR_WECHAT_APP_ID");
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), android.content.Context.RECEIVER_EXPORTED);
        } else {
            getContext().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    api.registerApp("YOUR_WECHAT_APP_ID");
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();

    }

    private void initPrivacyTv(TextView textView) {
        // Adds 8 pixels of extra line spacing with a multiplier of 1.
        textView.setLineSpacing(8, 1);
        // LinkMovementMethod routes taps to the ClickableSpans appended below. Without it, the
        // agreement names would not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText("已阅读并同意");
        String userAgreementUrl = "http://docs.example/xy/user_policy.html?p=chsqsgjkxzs";
        textView.append(generateSpan("《用户协议》", userAgreementUrl));
        textView.append("与");
        String privacyPolicyUrl = "http://docs.example/xy/privacy_policy.html?p=chsqsgjkxzs";
        textView.append(generateSpan("《隐私政策》", privacyPolicyUrl));
    }


    /**
     * Wraps the whole name in a span that opens WebActivity with the url and the name passed as
     * "url" and "title" extras. The span is drawn in a fixed color without an underline.
     */
    private SpannableString generateSpan(String name, String url) {
        SpannableString spannableString = new SpannableString(name);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("title", name);
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Any error while styling is printed and swallowed, so drawing the text continues.
                try {
                    ds.setColor(0xff7c96ef);
                    ds.setUnderlineText(false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
