/*
 * Runs a chat screen that shows a greeting, sends typed text through a bound WebSocket service and
 * appends replies that arrive as local broadcasts. setData builds the list first, then registers
 * the receiver, then binds the service. The service reference stays null until onServiceConnected
 * fires, so sending is guarded on it. When a reply or a tapped row carries the used-up-free-quota
 * message, a non-VIP user gets a dialog that leads either to the VIP screen or to a reward video.
 * A verified reward sends a watch_video frame over the socket, and onDestroy undoes the receiver,
 * the binding and the socket.
 */
package com.calbevik.common.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calbevik.common.CApplication;
import com.calbevik.common.R;
import com.calbevik.common.ad.myinterface.RewardVideoExListener;
import com.calbevik.common.ad.util.RewardVideoAdUtil;
import com.calbevik.common.adapter.AiAdapter;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.dialog.RewardDialog;
import com.calbevik.common.model.AIData;
import com.calbevik.common.myinterface.PublicTextDialogInterface;
import com.calbevik.common.service.JWebSocketClient;
import com.calbevik.common.service.JWebSocketClientService;
import com.calbevik.common.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AIActivity extends BaseActivity {

    private EditText edtContent;
    private RecyclerView rvList;
    private Button btnSend;
    private List<AIData> aiDataList;
    private AiAdapter adapter;
    private boolean isSetData;
    private JWebSocketClient client;
    /**
     * Filled in by onServiceConnected; null before the binding completes or if binding threw.
     */
    private JWebSocketClientService jWebSClientService;
    private JWebSocketClientService.JWebSocketClientBinder binder;
    /**
     * Created in doRegisterReceiver; onDestroy checks it for null before unregistering.
     */
    ChatMessageReceiver chatMessageReceiver;
    /**
     * Reset before each reward-ad load, set from onReward's verify flag, and read when the ad
     * closes.
     */
    boolean isReward = false;
    @Override
    protected int setLayout() {
        return R.layout.activity_aiactivity;
    }

    @Override
    protected void setView() {
        edtContent = (EditText) fvbi(R.id.edt_ai);
        rvList = (RecyclerView) fvbi(R.id.rv_list);
        btnSend = (Button) fvbi(R.id.btn_send_ai_message);
    }

    @Override
    protected void setData() {
        initAdapter();
        doRegisterReceiver();
        bindService();
    }

    @Override
    protected void setClick() {
        fvbi(R.id.img_back_1).setOnClickListener(v -> onBackPressed());
        btnSend.setOnClickListener(v -> {
            String text = edtContent.getText().toString();
            // Empty input is ignored. Before the service connects, a tap does nothing and the text
            // stays in the box.
            if (!text.isEmpty() && jWebSClientService != null) {
                AIData aiData = new AIData();
                // Type 2 marks a row typed by the user; initAdapter gives the greeting type 1.
                aiData.setType(2);
                aiData.setContent(text);
                // The row is appended locally before sending, so it appears whatever sendMsg then
                // does.
                adapter.addData(aiData);
                jWebSClientService.sendMsg(text);
                // Clearing the box fires afterTextChanged, which switches the button back to its
                // normal background.
                edtContent.setText("");
            }
        });
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the button background always tracks whether the box
                // holds any text.
                if(edtContent.getText().toString().isEmpty()){
                    btnSend.setBackgroundResource(R.drawable.btn_send_normal_ai_bg);
                }else {
                    btnSend.setBackgroundResource(R.drawable.btn_send_press_ai_bg);
                }
            }
        });
    }

    @Override
    protected String getPlacementId() {
        // The placement id comes from the application object by a fixed key.
        return CApplication.getInstance().getPlacementId("开屏");
    }

    @Override
    protected String getScenarioId() {
        return "";
    }
    @Override
    protected boolean isShowAd() {
        return true;
    }
    /**
     * Seeds the list with a single greeting row, so the adapter never starts empty.
     */
    private void initAdapter() {
        aiDataList = new ArrayList<>();
        AIData aiData = new AIData();
        aiData.setType(1);
        aiData.setContent("嗨!我是你的专属AI助手。无论何时有疑问，都能找我。凭借丰富知识和强大分析能力，我会迅速给出精准答案，助你求知无忧。");
        aiDataList.add(aiData);
        adapter = new AiAdapter(aiDataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Stacking from the end keeps the newest rows pinned to the bottom of the view.
        layoutManager.setStackFromEnd(true);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only a row whose content exactly equals the quota-exhausted text reopens the
                // dialog; taps on any other row do nothing.
                if(aiDataList.get(position).getContent().equals("您的免费次数已用完，请观看激励视频或升级为会员。")){
                    showDialog();
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(chatMessageReceiver!=null) {
            unregisterReceiver(chatMessageReceiver);
        }
        // The service is unbound unconditionally, paired with the bind made in setData.
        unbindService(serviceConnection);
        if (this.client != null) {
            // client is the socket taken from the service at connect time; it stays null if the
            // service never connected.
            this.client.close(); //断开连接
        }
    }
    private void bindService() {
        try {
            Intent bindIntent = new Intent(mContext, JWebSocketClientService.class);
            // BIND_AUTO_CREATE starts the service if needed. A thrown exception is only logged,
            // which leaves jWebSClientService null.
            bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }catch (Exception e){
            Log.e("websocket","绑定服务异常");
        }

    }
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("AIActivity", "服务与活动成功断开");
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e("AIActivity", "服务与活动成功绑定");
            binder = (JWebSocketClientService.JWebSocketClientBinder) service;
            jWebSClientService = binder.getService();
            // The socket reference is copied once here. showReward and onDestroy use this copy
            // rather than asking the service again.
            client = jWebSClientService.client;
        }
    };
    private class ChatMessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The message extra is expected to hold JSON text.
            final String message = intent.getStringExtra("message");
            // The adapter is updated inside runOnUiThread so list changes happen on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jsonObject = new JSONObject(message);
                        // Only payloads with a sendMessage key reach the adapter; other JSON is
                        // ignored.
                        if (jsonObject.has("sendMessage")) {
                            adapter.setAiData(jsonObject.getString("sendMessage"));
                            if(jsonObject.getString("sendMessage").equals("您的免费次数已用完，请观看激励视频或升级为会员。")){
                                showDialog();
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is rethrown unchecked from inside the UI-thread runnable
                        // instead of being dropped.
                        throw new RuntimeException(e);
                    }

                }
            });
        }
    }
    private void doRegisterReceiver() {
        chatMessageReceiver = new ChatMessageReceiver();
        // Listens for one fixed action, so the service must broadcast under exactly this string.
        // RECEIVER_NOT_EXPORTED accepts only broadcasts from inside the app.
        IntentFilter filter = new IntentFilter("com.dhy.health.healthhut");
        ContextCompat.registerReceiver(this, chatMessageReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }
    /**
     * VIP users get no dialog. For others, cancel goes to the reward-video flow and enter opens
     * VipActivity.
     */
    private void showDialog() {
        boolean isVip = (boolean) SPUtils.getParam("isVip", false);
        if(!isVip){
            new RewardDialog(mContext, new PublicTextDialogInterface() {
                @Override
                public void cancelClick() {
                    showReward();
                }

                @Override
                public void enterClick() {
                    toClass(VipActivity.class);
                }
            }).show();
        }
    }
    private void showReward() {
        // VIP status is re-read from preferences, because it may have changed while the dialog was
        // open.
        boolean isVip = (boolean) SPUtils.getParam("isVip", false);
        if (isVip) {
            return;
        }
        // With the ad SDK enabled, a progress dialog shows while the ad loads. With it disabled,
        // watch_video is sent straight away without any video.
        if (CApplication.getInstance().isSDKOpen()) {
            showDialog("提示", "获取资源中，请稍后...");
            // Cleared so that a reward from an earlier ad cannot unlock this one.
            isReward = false;
            RewardVideoAdUtil.getInstance().loadAd("激励视频", this, new RewardVideoExListener() {
                @Override
                public void onRewardFailed(String msg) {
                    dismissProgressDialog();
                }

                @Override
                public void onRewardedVideoAdLoaded() {
                    dismissProgressDialog();
                    // The progress dialog is dismissed before the ad is shown, so it does not stay
                    // over the video.
                    RewardVideoAdUtil.getInstance().showAd(AIActivity.this);
                }

                @Override
                public void onReward(boolean verify) {
                    isReward = verify;
                }

                @Override
                public void onClose() {
                    // Closing the ad sends watch_video only if onReward reported a verified
                    // reward; an unverified close sends nothing.
                    if (isReward) {
                        client.send("{\"type\": \"watch_video\"}");
                    }
                }
            });
        } else {
            client.send("{\"type\": \"watch_video\"}");
        }
    }
}
