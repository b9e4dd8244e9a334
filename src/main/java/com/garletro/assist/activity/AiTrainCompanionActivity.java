/*
 * Runs a driving-quiz practice chat screen. Tapping one of four preset prompts fetches a question
 * set over HTTP. The questions are then posted one at a time into the chat list (rvList1) and
 * answered through the option grid (rvList2). Free text goes out through a bound WebSocket
 * service, and replies come back as broadcasts that ChatMessageReceiver adds to the chat. The quiz
 * shares questionDataList, questionPosition and questionData. onResume must register the receiver
 * and bind the service; onPause undoes both.
 */
package com.garletro.assist.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garletro.assist.adapter.ABCDAdapter;
import com.garletro.assist.adapter.AiJkAdapter;
import com.garletro.assist.adapter.AiQuestionAdapter;
import com.garletro.assist.dialog.BindPhoneDialog;
import com.garletro.assist.model.ABCDData;
import com.garletro.assist.model.AIJkData;
import com.garletro.assist.model.QuestionData;
import com.garletro.assist.model.QuestionModel;
import com.garletro.assist.myinterface.BindPhoneListener;
import com.calbevik.common.CApplication;
import com.calbevik.common.R;
import com.calbevik.common.ad.myinterface.RewardVideoExListener;
import com.calbevik.common.ad.util.RewardVideoAdUtil;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.net.ConvertUtil;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuilder;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.service.JWebSocketClient;
import com.calbevik.common.service.JWebSocketClientService;
import com.calbevik.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AiTrainCompanionActivity extends BaseActivity {
    private RecyclerView rvList, rvList1, rvList2;
    private NestedScrollView nestedScrollView;
    private ImageView imgKeyboard;
    private Button btnEnter, btnSend;
    private RelativeLayout llSend;
    private EditText edtMessage;
    private TextView tvTimes;
    /**
     * Index into questionDataList of the question now on screen. A prompt tap resets it to 0, each
     * answer adds one, and reaching the list size ends the set.
     */
    private int questionPosition = 0;

    /**
     * Taken from the bound service once it connects; the rewarded-video flow sends its watch_video
     * message through it.
     */
    private JWebSocketClient client;
    private JWebSocketClientService.JWebSocketClientBinder binder;
    /**
     * Set in onServiceConnected and cleared in onPause, so text sending is possible only while the
     * activity is resumed and bound.
     */
    private JWebSocketClientService jWebSClientService;

    @Override
    protected void setView() {
        setBack(R.mipmap.img_back_black_bg);
        setTitle("陪练助考", Color.BLACK);

        // rvList holds the preset prompts, rvList1 the chat entries and rvList2 the answer option
        // grid.
        rvList = (RecyclerView) fvbi(com.garletro.assist.R.id.rv_list);
        rvList1 = (RecyclerView) fvbi(com.garletro.assist.R.id.rv_list_1);
        rvList2 = (RecyclerView) fvbi(com.garletro.assist.R.id.rv_list_2);
        nestedScrollView = (NestedScrollView) fvbi(com.garletro.assist.R.id.nsv_view);
        imgKeyboard = (ImageView) fvbi(com.garletro.assist.R.id.img_keyboard);
        btnEnter = (Button) fvbi(com.garletro.assist.R.id.btn_enter_question);
        llSend = (RelativeLayout) fvbi(com.garletro.assist.R.id.ll_send_message);
        edtMessage = (EditText) fvbi(com.garletro.assist.R.id.edt_message);
        btnSend = (Button) fvbi(com.garletro.assist.R.id.btn_send_ai_message);
        tvTimes = (TextView) fvbi(com.garletro.assist.R.id.tv_send_times);
    }

    @Override
    protected void setData() {
        //初始化适配器
        initQuestionAdapter();
        initAdapter();
        initABCDAdapter();
    }

    @Override
    protected void setClick() {
        fvbi(com.garletro.assist.R.id.img_to_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toClass(FeedbackActivity.class);
            }
        });
        fvbi(com.garletro.assist.R.id.tv_to_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toClass(FeedbackActivity.class);
            }
        });
        //键盘
        imgKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches from quiz input to text input; INVISIBLE keeps the icon's space in the
                // layout, while the grid and confirm button are removed from it.
                imgKeyboard.setVisibility(View.INVISIBLE);
                rvList2.setVisibility(View.GONE);
                btnEnter.setVisibility(View.GONE);
                llSend.setVisibility(View.VISIBLE);
            }
        });
        //发送选择答案
        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked option names are joined in grid order, not tap order. If C is checked
                // and then A, the result is still "AC", and it must match the stored answer string
                // exactly.
                String selectedAnswer = "";
                for (ABCDData abcdData : abcdAdapter.getData()) {
                    if (abcdData.isCheck())
                        selectedAnswer += abcdData.getName();
                }
                // The question advances whether the answer is right or wrong; a wrong answer also
                // appends the explanation through setAijiexi.
                if (selectedAnswer.equals(questionData.getAnswer())) {
                    aiJkAdapter.setUserAnswerData(selectedAnswer, true);
                    questionPosition++;
                    setQuestion();
                } else {
                    aiJkAdapter.setUserAnswerData(selectedAnswer, false);
                    aiJkAdapter.setAijiexi(questionData);
                    questionPosition++;
                    setQuestion();
                }
                scrollToBottom();
            }
        });
        //发送消息
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text, or a service that is not yet bound, makes the tap do nothing.
                if (!edtMessage.getText().toString().isEmpty() && jWebSClientService != null) {
                    // The user's entry and a new AI entry are added before the text reaches the
                    // socket service; the reply later arrives through ChatMessageReceiver.
                    aiJkAdapter.createUserData(edtMessage.getText().toString());
                    aiJkAdapter.createAiData();
                    jWebSClientService.sendMsg(edtMessage.getText().toString());
                    scrollToBottom();
                    // Cleared last because the lines above read the field's text three times.
                    edtMessage.setText("");
                }
            }
        });
        // Treats the keyboard as open when the part of the root view below the visible frame is
        // more than 15% of the root height. For example, with root height 2000 and r.bottom 1200,
        // the difference is 800, which is above 300, so the keyboard counts as open.
        edtMessage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                edtMessage.getWindowVisibleDisplayFrame(r);
                int screenHeight = edtMessage.getRootView().getHeight();
                int keypadHeight = screenHeight - r.bottom;

                if (keypadHeight > screenHeight * 0.15) {
                    // 当键盘显示时，将滚动界面拉至底部
                    scrollToBottom();
                    // Focus is requested again 100 ms later, once the layout change has settled.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            edtMessage.requestFocus();
                        }
                    }, 100);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 当键盘隐藏时，也可以选择将滚动界面拉至底部
                            scrollToBottom();
                        }
                    }, 100);
                }
            }
        });
    }

    @Override
    protected String getPlacementId() {
        // The placement, the scene and the on/off flag are all looked up with the same key.
        return CApplication.getInstance().getPlacementId("开屏");
    }

    @Override
    protected String getScenarioId() {
        return CApplication.getInstance().getSceneId("开屏");
    }

    @Override
    protected boolean isShowAd() {
        return CApplication.getInstance().isShowAd("开屏");
    }

    @Override
    protected int setLayout() {
        return com.garletro.assist.R.layout.activity_ai_train_companion;
    }

    private void showPhoneDialog() {
        new BindPhoneDialog(mContext, new BindPhoneListener() {
            @Override
            public void cancel() {
                finish();
            }

            @Override
            public void bindPhone() {

            }
        }).show();
    }

    /**
     * The prompt's position in stringList chooses the question type in the switch below, so the
     * two must stay aligned; a prompt added past position 3 would post its bubble but fetch
     * nothing.
     */
    private void initQuestionAdapter() {
        List<String> stringList = new ArrayList<>();
        stringList.add("谁懂？昨天模考碰到这些题真傻眼了");
        stringList.add("错误率超高题目，刷完包过的");
        stringList.add("都在偷偷刷这些题是吧");
        stringList.add("学霸都翻车的题目，不服来战");
        AiQuestionAdapter adapter = new AiQuestionAdapter(stringList);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Returns to quiz mode: the option grid and keyboard icon are shown, and the text
                // bar is hidden.
                rvList2.setVisibility(View.VISIBLE);
                llSend.setVisibility(View.GONE);
                imgKeyboard.setVisibility(View.VISIBLE);
                aiJkAdapter.createUserData(stringList.get(position));
                // Reset before the fetch so the new set starts at its first question.
                questionPosition = 0;
                switch (position) {
                    case 0:
                        getQuestion("type_4");
                        break;
                    case 1:
                        getQuestion("type_10");
                        break;
                    case 2:
                        getQuestion("type_3");
                        break;
                    case 3:
                        getQuestion("type_2");
                        break;
                }
                scrollToBottom();
            }
        });
    }

    private QuestionData questionData;
    //题库列表
    private List<QuestionData> questionDataList;

    /**
     * Asks for page 1 with a page size of 5000, so one request brings the whole set of the given
     * type.
     */
    private void getQuestion(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "5000");
        map.put("type", type);
        HttpBuilder.getBuilder("https://api.drivingquiz.example/api/driving/getQuestion", map).build()
                .execute(new GenericsCallback<QuestionModel>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        ToastUtil.showShortToast("获取题库失败");
                    }

                    @Override
                    public void onResponse(QuestionModel response, int id) {
                        dismissProgressDialog();
                        // The converted list replaces the previous set; setQuestion runs only for
                        // a non-empty list, so an empty result posts no question.
                        questionDataList = new ConvertUtil<List<QuestionData>>(mContext).convert(response);
                        if (questionDataList != null && questionDataList.size() > 0) {
                            setQuestion();
                        }

                    }
                });
    }

    /**
     * Called after a fetch and after every answer. It either ends the set or shows the question at
     * questionPosition.
     */
    private void setQuestion() {
        if (questionPosition >= questionDataList.size()) {
            //本组题目已答完
            rvList2.setVisibility(View.GONE);
            btnEnter.setVisibility(View.GONE);
            return;
        }
        questionData = questionDataList.get(questionPosition);
        // Type 1 shows four options answered by one tap, type 2 shows two options answered by one
        // tap, and type 3 shows four options checked freely and confirmed with btnEnter. Any other
        // type keeps the previous grid and button state.
        switch (questionData.getQuestionType()) {
            case 1:
                btnEnter.setVisibility(View.GONE);
                abcdAdapter.setABCD();
                break;
            case 2:
                btnEnter.setVisibility(View.GONE);
                abcdAdapter.setAB();
                break;
            case 3:
                btnEnter.setVisibility(View.VISIBLE);
                abcdAdapter.setABCD();
                break;
        }
        // The grid is configured first, then the question is appended to the chat.
        aiJkAdapter.setAiQuestionData(questionData);
        scrollToBottom();
    }

    private ABCDAdapter abcdAdapter;

    private void initABCDAdapter() {
        List<ABCDData> abcdDataList = new ArrayList<>();
        abcdAdapter = new ABCDAdapter(abcdDataList);
        // Four columns, so the options sit in one row at positions 0 to 3.
        rvList2.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvList2.setAdapter(abcdAdapter);
        abcdAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Grading depends on the current questionData, which setQuestion replaces before
                // the next tap.
                switch (questionData.getQuestionType()) {
                    case 1:
                        // Type 1 grades at once: the tapped option's name is compared with the
                        // answer.
                        abcdDataList.get(position).setCheck(true);
                        if (abcdDataList.get(position).getName().equals(questionData.getAnswer())) {
                            aiJkAdapter.setUserAnswerData(abcdDataList.get(position).getName(), true);
                            questionPosition++;
                            setQuestion();
                        } else {
                            aiJkAdapter.setUserAnswerData(abcdDataList.get(position).getName(), false);
                            aiJkAdapter.setAijiexi(questionData);
                            questionPosition++;
                            setQuestion();
                        }
                        scrollToBottom();
                        break;
                    case 2:
                        // For two-option questions, taps at grid positions 0 and 3 are ignored;
                        // only positions 1 and 2 are graded.
                        if (position != 0 && position != 3) {
                            abcdDataList.get(position).setCheck(true);
                            if (abcdDataList.get(position).getName().equals(questionData.getAnswer())) {
                                aiJkAdapter.setUserAnswerData(abcdDataList.get(position).getName(), true);
                                questionPosition++;
                                setQuestion();
                            } else {
                                aiJkAdapter.setUserAnswerData(abcdDataList.get(position).getName(), false);
                                aiJkAdapter.setAijiexi(questionData);
                                questionPosition++;
                                setQuestion();
                            }
                        }
                        scrollToBottom();
                        break;
                    case 3:
                        // Type 3 only marks the option, with no toggle back to unchecked here;
                        // grading waits for btnEnter, which joins all checked names.
                        abcdDataList.get(position).setCheck(true);
                        break;
                }
                // Redraws the grid so the new check state is visible.
                baseQuickAdapter.notifyDataSetChanged();
            }
        });
    }

    //问题-回答模型列表
    private List<AIJkData> aiDataList;
    //问答列表适配器
    private AiJkAdapter aiJkAdapter;

    private void initAdapter() {
        aiDataList = new ArrayList<>();
        aiJkAdapter = new AiJkAdapter(aiDataList);
        // Vertical scrolling is turned off for the chat list, so the enclosing NestedScrollView
        // handles all scrolling and scrollToBottom moves that outer view.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                //禁止
                return false;
            }
        };
        rvList1.setLayoutManager(linearLayoutManager);
        rvList1.setAdapter(aiJkAdapter);
        aiJkAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {

            }
        });
    }

    private void scrollToBottom() {
        // Posted so it runs after pending layout, when the newly added chat rows are measured.
        nestedScrollView.post(new Runnable() {
            @Override
            public void run() {
                // 获取内容控件的高度
                int contentHeight = nestedScrollView.getChildAt(0).getMeasuredHeight();

                // 获取滚动视图的高度
                int scrollViewHeight = nestedScrollView.getHeight();

                // 计算需要滚动到的位置
                int scrollToY = contentHeight - scrollViewHeight;

                // 滑动到底部
                nestedScrollView.smoothScrollTo(0, scrollToY);
            }
        });
    }

    /**
     * Undoes everything onResume set up. Nulling the service makes the send button ignore taps
     * until the next bind.
     */
    @Override
    public void onPause() {
        super.onPause();
        //解绑广播接受者
        if (chatMessageReceiver != null) {
            // Each onResume creates a new receiver, so this removes the one registered for the
            // current resumed period.
            unregisterReceiver(chatMessageReceiver);
        }

        if (client != null) {
            client.close();
        }
        //解绑服务
        unbindService(serviceConnection);
        jWebSClientService = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        //绑定广播接收者
        doRegisterReceiver();

        bindService();
    }

    private void bindService() {
        try {
            //绑定服务
            Intent bindIntent = new Intent(mContext, JWebSocketClientService.class);
            // BIND_AUTO_CREATE starts the service if it is not running; failures are only logged.
            bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            Log.e("websocket", "绑定服务异常");
        }
    }

    ChatMessageReceiver chatMessageReceiver;

    /**
     * 聊天消息广播接收者
     */
    private class ChatMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            String message = intent.getStringExtra("message");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jsonObject = new JSONObject(message);
                        if (jsonObject.has("sendMessage")) {
                            // When the server reports that free uses are exhausted, more uses are
                            // obtained before the text is shown: through a rewarded video when the
                            // ad SDK is on, or directly when it is off.
                            if ("您的免费次数已用完，请观看激励视频或升级为会员。".equals(jsonObject.getString("sendMessage"))) {
                                //观看广告
                                if (CApplication.getInstance().isSDKOpen()) {
                                    showDialog("提示", "获取资源中，请稍后...");
                                    // Reset before each load so a reward verified in an earlier
                                    // video cannot unlock this one.
                                    isReward = false;
                                    RewardVideoAdUtil.getInstance().loadAd("激励视频", AiTrainCompanionActivity.this, new RewardVideoExListener() {
                                        @Override
                                        public void onRewardFailed(String msg) {
                                            dismissProgressDialog();
                                        }

                                        @Override
                                        public void onRewardedVideoAdLoaded() {
                                            dismissProgressDialog();
                                            // The ad is shown only after it has loaded; a load
                                            // failure just closes the progress dialog.
                                            RewardVideoAdUtil.getInstance().showAd(AiTrainCompanionActivity.this);
                                        }

                                        @Override
                                        public void onReward(boolean verify) {
                                            isReward = verify;
                                        }

                                        @Override
                                        public void onClose() {
                                            // Only a verified reward, as recorded by onReward,
                                            // leads to the watch_video message when the ad closes.
                                            if (isReward) {
                                                aiJkAdapter.createAiData();
                                                // Adds a new AI entry to the chat, then tells the
                                                // server through the socket that a video was
                                                // watched.
                                                client.send("{\"type\": \"watch_video\"}");
                                            }
                                        }
                                    });
                                } else {
                                    aiJkAdapter.createAiData();
                                    client.send("{\"type\": \"watch_video\"}");
                                }
                            }
                            // Also runs for the quota message, so that text appears in the chat
                            // too.
                            aiJkAdapter.setAiData(jsonObject.getString("sendMessage"));
                        }
                        // Scrolls for every broadcast, including JSON without sendMessage.
                        scrollToBottom();
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            });
        }
    }

    /**
     * 动态注册广播接收者
     */
    private void doRegisterReceiver() {
        // The action string must match the one the service broadcasts with. RECEIVER_NOT_EXPORTED
        // limits delivery to broadcasts from this app.
        chatMessageReceiver = new ChatMessageReceiver();
        IntentFilter filter = new IntentFilter("com.dhy.health.healthhut");
        ContextCompat.registerReceiver(this, chatMessageReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * On connect it takes the service instance and its client field. Disconnection is only logged,
     * so both references stay set until onPause.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e("AiTrainCompanionActivity", "服务与活动成功绑定");
            binder = (JWebSocketClientService.JWebSocketClientBinder) service;
            jWebSClientService = binder.getService();
            client = jWebSClientService.client;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("AiTrainCompanionActivity", "服务与活动成功断开");
        }
    };

    /**
     * Written by onReward and read by onClose of the same ad load.
     */
    boolean isReward = false;
}
