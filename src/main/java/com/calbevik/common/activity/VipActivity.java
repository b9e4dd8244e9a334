/*
 * Runs a membership purchase screen: it fills a user header from stored login data, lets the user
 * pick a pay method and a package, and on buy requires a login before ordering with the chosen
 * method. payType is shared by every selector and buy path: 0 means WeChat and 1 means Alipay.
 * Alipay runs on a worker thread and posts its result to a main-looper handler. On success the
 * handler marks isVip in preferences, reports an event and the price, then leaves. WeChat success
 * is signalled through an application flag that onResume checks. Both the hardware back key and
 * the base-class back listener go through checkAdType, which leaves the screen only when the user
 * is already VIP.
 */
package com.calbevik.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.bytedance.applog.AppLog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.calbevik.common.CApplication;
import com.calbevik.common.R;
import com.calbevik.common.ad.util.UploadAdPriceUtil;
import com.calbevik.common.adapter.VipAdapter;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.dialog.DiscountDialog;
import com.calbevik.common.dialog.LoginDialog;
import com.calbevik.common.model.vip.VipData;
import com.calbevik.common.myinterface.BackListener;
import com.calbevik.common.myinterface.LoginListener;
import com.calbevik.common.util.ImageLoaderManager;
import com.calbevik.common.util.SPUtils;
import com.calbevik.common.util.ToastUtil;
import com.youth.banner.Banner;

import java.util.List;

public class VipActivity extends BaseActivity {
    private RecyclerView rvList;
    private TextView tvContent;
    private Button btn_buy_vip;
    private ImageView iv_wx,iv_zfb;
    private LinearLayout llAliPay,llWXPay;
    private VipData vipData;
    private Banner banner;
    private boolean isReward=false;
    /**
     * 0 selects WeChat and 1 selects Alipay. Every order path branches on its value at the moment
     * of the call.
     */
    private int payType = 0;
    private boolean isShowReward;
    private ImageView imgPhoto;
    private TextView tvNickname,tvUserId;
    private boolean isShow;
    /**
     * Read by both leave dialogs for price and discount, so it must be set before either dialog is
     * shown.
     */
    private VipData allVipData;
    private boolean isFromVideo;
    private View view;
    private boolean isBottomViewVisible = false;
    private ScrollView scrollView;
    /**
     * Read from preferences in initIsWx; the value 1 hides the WeChat option.
     */
    private int wechatSwitch;
    /**
     * Marks handler messages that carry an Alipay result string.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected int setLayout() {
        return R.layout.activity_vip;
    }

    @Override
    protected void setView() {
        // Routes the base-class back action through checkAdType, the same path the hardware back
        // key takes.
        setBack(new BackListener() {
            @Override
            public void backListener() {
                checkAdType();
            }
        });
        rvList = (RecyclerView) fvbi(R.id.rv_list);
        tvContent = (TextView) fvbi(R.id.tv_content);
        llWXPay = (LinearLayout) fvbi(R.id.ll_wx_pay);
        llAliPay = (LinearLayout) fvbi(R.id.ll_ali_pay);
        btn_buy_vip = (Button) fvbi(R.id.btn_buy_vip);
        iv_wx = (ImageView) fvbi(R.id.iv_vx);
        iv_zfb = (ImageView) fvbi(R.id.iv_zfb);
        banner = (Banner) fvbi(R.id.banner);
        imgPhoto = (ImageView) fvbi(R.id.img_user_photo);
        tvNickname = (TextView) fvbi(R.id.tv_user_nickname);
        tvUserId = (TextView) fvbi(R.id.tv_user_id);
    }

    @Override
    protected void setData() {
        finish();
        initIsWx();//给iv_wx，iv_zfb赋值
        initUser();//给用户信息赋值
        // Each extra defaults to false when the launching intent does not set it.
        isFromVideo = getIntent().getBooleanExtra("isFromVideo",false);
        isShowReward = getIntent().getBooleanExtra("isShowReward",false);
        getProduct();
        isShow = getIntent().getBooleanExtra("isShow",false);
        initPrivacyTv(tvContent);//支付即同意协议的赋值
    }

    /**
     * Without a token the header shows the not-logged-in text. With a token, the nickname falls
     * back to that same text. An avatar value of "1" loads the bundled logo, any other non-empty
     * value is loaded as the image source, and an empty one leaves the current image. A non-empty
     * user number is shown prefixed with "ID:".
     */
    private void initUser() {
        if(!SPUtils.getParam("token", "").toString().isEmpty()){
            if(!SPUtils.getParam("nickname", "").toString().isEmpty()){
                tvNickname.setText(SPUtils.getParam("nickname", "").toString());
            }else {
                tvNickname.setText("未登录");
            }
            if(!SPUtils.getParam("headimgurl", "").toString().isEmpty()){
                if(SPUtils.getParam("headimgurl", "").toString().equals("1")){
                    ImageLoaderManager.loadCircleImage(mContext,R.mipmap.icon_logo_bg,imgPhoto);
                }else {
                    ImageLoaderManager.loadCircleImage(mContext,SPUtils.getParam("headimgurl",
                            "").toString(),imgPhoto);
                }
            }
            if(!SPUtils.getParam("userNumber", "").toString().isEmpty()){
                tvUserId.setText("ID:"+SPUtils.getParam("userNumber", "").toString());
            }
        }else {
            tvNickname.setText("未登录");
        }
    }

    @Override
    protected void setClick() {
        llWXPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row selectors and the check-icon selectors both write payType, but each pair
                // updates only its own visuals.
                payType = 0;
                llWXPay.setBackgroundResource(R.drawable.btn_vip_wechart_check_bg);
                llAliPay.setBackgroundResource(R.drawable.btn_vip_ali_normal_bg);
            }
        });
        llAliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
                llWXPay.setBackgroundResource(R.drawable.btn_vip_wechart_normal_bg);
                llAliPay.setBackgroundResource(R.drawable.btn_vip_ali_check_bg);
            }
        });
        iv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 0;
                iv_wx.setImageResource(R.mipmap.icon_check_1);
                iv_zfb.setImageResource(R.mipmap.icon_check_0);
            }
        });
        iv_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
                iv_wx.setImageResource(R.mipmap.icon_check_0);
                iv_zfb.setImageResource(R.mipmap.icon_check_1);
            }
        });
        // The listener goes on the button found by id again; it is the same view held in
        // btn_buy_vip.
        fvbi(R.id.btn_buy_vip).setOnClickListener(v -> clickBuy());
    }

    /**
     * With no token, the order is placed only inside LoginSuccess, after the header is refreshed,
     * and it uses payType as it stands at that moment. LoginFail does nothing. Passing false asks
     * for the non-discounted order.
     */
    public void clickBuy() {
        //先判断是否登录
        if(SPUtils.getParam("token", "").toString().isEmpty()){
            ToastUtil.showShortToast("请登录后购买");
            new LoginDialog(mContext, new LoginListener() {
                @Override
                public void LoginSuccess() {
                    initUser();//给用户信息赋值
                    //调接口
                    if(payType==0){
                        createWXOrderNative(false);
                    }else{
                        createAliOrder(false);
                    }
                }

                @Override
                public void LoginFail() {

                }
            }).show();
        }else{
            if(payType==0){
                createWXOrderNative(false);
            }else{
                createAliOrder(false);
            }
        }
    }

    private void checkAdType() {
        showReward();
    }
    private void showReward() {
        boolean isVip = (boolean) SPUtils.getParam("isVip", false);
        if(isVip) {
            onBackPressed();
        }
    }
    /**
     * Opens a discount offer built from allVipData. buy follows the same login-then-order path as
     * clickBuy but passes true for the discounted order, and it does not refresh the header after
     * login. notBuy returns RESULT_OK to the caller and leaves.
     */
    private void showLeaveDialog() {
        DiscountDialog discountDialog = new DiscountDialog(this,allVipData.getProductPrice(),allVipData.getDiscount());
        discountDialog.setListener(new DiscountDialog.DiscountListener() {
            @Override
            public void buy() {
                //先判断是否登录
                if(SPUtils.getParam("token", "").toString().isEmpty()){
                    ToastUtil.showShortToast("请登录后购买");
                    new LoginDialog(mContext, new LoginListener() {
                        @Override
                        public void LoginSuccess() {
                            //调接口
                            if(payType==0){
                                createWXOrderNative(true);
                            }else{
                                createAliOrder(true);
                            }
                        }

                        @Override
                        public void LoginFail() {

                        }
                    }).show();
                }else{
                    if(payType==0){
                        createWXOrderNative(true);
                    }else{
                        createAliOrder(true);
                    }
                }
            }

            @Override
            public void notBuy() {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent); // 返回结果码和Intent对象
                onBackPressed();
            }
        });
        discountDialog.show();
    }
    /**
     * Same as showLeaveDialog, except that declining goes through showReward, which leaves only
     * for a VIP user.
     */
    private void showLeaveDialogShow() {
        DiscountDialog discountDialog = new DiscountDialog(this,allVipData.getProductPrice(),allVipData.getDiscount());
        discountDialog.setListener(new DiscountDialog.DiscountListener() {
            @Override
            public void buy() {
                //先判断是否登录
                if(SPUtils.getParam("token", "").toString().isEmpty()){
                    ToastUtil.showShortToast("请登录后购买");
                    new LoginDialog(mContext, new LoginListener() {
                        @Override
                        public void LoginSuccess() {
                            //调接口
                            if(payType==0){
                                createWXOrderNative(true);
                            }else{
                                createAliOrder(true);
                            }
                        }

                        @Override
                        public void LoginFail() {

                        }
                    }).show();
                }else{
                    if(payType==0){
                        createWXOrderNative(true);
                    }else{
                        createAliOrder(true);
                    }
                }
            }

            @Override
            public void notBuy() {
                showReward();
            }
        });
        discountDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is consumed and sent to checkAdType; repeat events and
        // other keys go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            checkAdType();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread. Its result string
     * is posted to mHandler rather than touching the UI from here.
     */
    private void startAlipay(String orderInfo) {
        Runnable payRunnable = () -> {
            LogUtils.e("1");
            PayTask alipay = new PayTask(this);
            String result = alipay.pay(orderInfo, true);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            LogUtils.e("2");
            mHandler.sendMessage(msg);
            LogUtils.e("3");
        };
        new Thread(payRunnable).start();
    }
    /**
     * Bound to the main looper, so payment results are handled on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            LogUtils.e("4");
            LogUtils.e("zfb:handleMessage:"+new Gson().toJson(msg));
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    LogUtils.e("5");
                    // Success is a substring test for 9000 anywhere in the raw result string. Any
                    // other result only shows the failure toast, and the screen stays open.
                    if (msg.obj.toString().contains("9000")) {
                        // VIP is stored before the event, the price upload and leaving, so the
                        // next screen already sees the user as a member.
                        SPUtils.setParam("isVip",true);
                        AppLog.onEventV3("growth_zhuce");
                        UploadAdPriceUtil.uploadPrice(VipActivity.this.mContext,
                                CApplication.getInstance().vipMoney);
                        ToastUtil.showShortToast("支付成功");
                        onBackPressed();
                    }else{
                        ToastUtil.showShortToast("支付失败");
                    }
                    break;
                default:
                    LogUtils.e("6");
                    break;
            }
        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK triggers a refresh, which passes true for
        // isPaySuccess.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                getVipInfo(true);
            }
        }
    }
    /**
     * Three-column grid. A click clears every item's check, checks the tapped one, records it as
     * vipData and redraws the whole list.
     */
    private void initAdapter(List<VipData> dataList) {
        VipAdapter adapter = new VipAdapter(dataList);
        rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                for (VipData data : dataList) {
                    data.setCheck(false);
                }
                dataList.get(position).setCheck(true);
                vipData = dataList.get(position);
                adapter.notifyDataSetChanged();
            }
        });
    }
    private void initPrivacyTv(TextView textView) {
        // Adds 8 extra pixels between lines with a multiplier of 1. LinkMovementMethod is what
        // lets ClickableSpans in this view receive taps.
        textView.setLineSpacing(8f, 1f);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText("支付即同意");

    }
    /**
     * Makes the whole name one clickable span. A tap opens WebActivity with the url and with the
     * name as its title.
     */
    private SpannableString generateSpan(String name, final String url) {
        SpannableString spanStr = new SpannableString(name);
        spanStr.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("title",name);
                toClass(WebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                try {
                    // Opaque gray with no underline, set every time the span is drawn.
                    int color = 0xFF9C9C9C;
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before leaving, so a later resume does not exit a second time.
        if(CApplication.getInstance().isWXPaySuccess){
            CApplication.getInstance().isWXPaySuccess = false;
            onBackPressed();
        }
    }

    @Override
    protected String getPlacementId() {
        return "";
    }

    @Override
    protected String getScenarioId() {
        return "";
    }
    /**
     * When the wechatPaySwitch preference is 1, the WeChat icon and label are hidden, Alipay is
     * forced and checked, and its start margin is set. Any other value leaves payType at its
     * default of 0.
     */
    private void initIsWx() {
        wechatSwitch = (int) SPUtils.getParam("wechatPaySwitch", 0);
        iv_wx = (ImageView) fvbi(R.id.iv_vx);
        iv_zfb = (ImageView) fvbi(R.id.iv_zfb);
        if(wechatSwitch==1){
            payType = 1;
            iv_zfb.setImageResource(R.mipmap.icon_check_1);
            iv_wx.setVisibility(View.GONE);
            fvbi(R.id.tv_wx).setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) iv_zfb.getLayoutParams();
            // setMarginStart takes pixels, so this is 10 px rather than 10 dp.
            layoutParams.setMarginStart(10);
            iv_zfb.setLayoutParams(layoutParams);
        }
    }
    //支付宝订单创建
    private void createAliOrder(boolean isDis) {
    }

    //微信APP支付
    private void createWXOrder(boolean isDis) {
    }
    //微信native支付
    private void createWXOrderNative(boolean isDis) {
    }

    //获取套餐接口
    private void getProduct() {
    }

    private void getVipInfo(boolean isPaySuccess) {
    }

    @Override
    protected boolean isShowAd() {
        // No ad is shown on this screen, unlike the chat screen, which returns true.
        return false;
    }
}
