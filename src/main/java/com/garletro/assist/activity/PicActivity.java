/*
 * Runs a picture-question quiz screen: it requests a question set for the type given in the
 * launching intent, builds one PicFragment per question inside a ViewPager, and shows running
 * right and wrong totals. The fetch callback feeds initFragment, which seeds the totals from
 * results already present in the data and opens the first unanswered page, and initAdapter, which
 * fills a hidden seven-column grid for jumping to any question. Each fragment reports answers
 * through a listener that updates the totals and several stored counters, and, when auto-advance
 * is on, schedules a page change through the shared handler and runnable. choosePosition holds the
 * current page index and is shared by the page listener, the runnable and initTitle.
 */
package com.garletro.assist.activity;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garletro.assist.R;
import com.garletro.assist.adapter.AnswerResultAdapter;
import com.garletro.assist.dialog.TipsDialog;
import com.garletro.assist.fragment.PicFragment;
import com.garletro.assist.jy.AdJyUtils;
import com.garletro.assist.model.QuestionData;
import com.garletro.assist.model.QuestionModel;
import com.garletro.assist.myinterface.SetAnswerListener;
import com.google.gson.Gson;
import com.calbevik.common.CApplication;
import com.calbevik.common.ad.util.NativeAdUtil;
import com.calbevik.common.adapter.FragmentAdapter;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.net.ConvertUtil;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuilder;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.util.SPUtils;
import com.calbevik.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class PicActivity extends BaseActivity {

    /**
     * Read from the intent's sizeType extra and handed unchanged to every PicFragment.
     */
    private int sizeType = 0;
    /**
     * The default is replaced in setData by the intent's typeString extra; the value is sent as
     * the request type and also decides which stored counters an answer updates.
     */
    private String typeString = "type_8";
    private List<Fragment> fragmentList;
    /**
     * Both totals start with results already in the fetched data and then grow by one per answer
     * given on this screen.
     */
    private int rightSize = 0;
    private int errorSize = 0;
    private int choosePosition = 0;
    private TextView tvAnswerLeft;
    private TextView tvAnswerRight;
    private ViewPager vpContent;
    private RecyclerView rvList;
    private int subject;
    private TextView tvQuestionLength;
    private TextView tvQuestionNum;
    private List<QuestionData> examQuestionList;
    private TextView tvRightSize;
    private TextView tvErrorSize;
    /**
     * Auto-advance flag, flipped by each tap on llNext; when true, an answer schedules a move to
     * the next page.
     */
    private boolean isStartNext;
    private ImageView imgNext;
    private LinearLayout llNext;
    private int pageSize = 1;
    /**
     * Starts as an empty list so the answer-list toggle can check its size before the fetch has
     * finished.
     */
    private List<QuestionData> mQuestionDataList = new ArrayList<>();
    private Runnable runnable;
    private Handler handler;
    /**
     * Stays 0 until a non-empty response arrives, so the runnable's bound check cannot advance
     * before then.
     */
    private int questionSize;
    private ImageView leftt;
    private ImageView rightt;
    private FrameLayout mNativeAdView;

    @Override
    protected int setLayout() {
        return R.layout.activity_pic;
    }

    @Override
    protected void setView() {
        setBack();
        tvAnswerLeft = (TextView) fvbi(R.id.tv_answer_left);
        tvAnswerRight = (TextView) fvbi(R.id.tv_answer_right);
        vpContent = (ViewPager) fvbi(R.id.vp_content);
        rvList = (RecyclerView) fvbi(R.id.rv_list);
        tvQuestionLength = (TextView) fvbi(R.id.tv_question_length);
        tvQuestionNum = (TextView) fvbi(R.id.tv_question_num);
        tvRightSize = (TextView) fvbi(R.id.tv_right_size);
        tvErrorSize = (TextView) fvbi(R.id.tv_error_size);
        llNext = (LinearLayout) fvbi(R.id.ll_next);
        imgNext = (ImageView) fvbi(R.id.img_next);
        mNativeAdView = (FrameLayout) fvbi(R.id.native_ad_view);
        leftt = (ImageView) fvbi(R.id.leftt);
        rightt = (ImageView) fvbi(R.id.rightt);
    }

    @Override
    protected void setData() {
        TipsDialog tipsDialog = new TipsDialog(false, activity);
        tipsDialog.showNow(getSupportFragmentManager(), "TipsDialog");
        AdJyUtils.INSTANCE.showInsert(this, "插屏");
        subject = getIntent().getIntExtra("type", 1);
        sizeType = getIntent().getIntExtra("sizeType", 0);
        typeString = getIntent().getStringExtra("typeString");

        rvList.setVisibility(View.GONE);
        // fragmentList is still null here, so this call only styles the tabs and stores
        // isShowAnswer as false.
        initTitle(0);

        getBaseData4();
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Bound check against the last index: with 10 questions, nothing happens while
                // choosePosition is 9.
                if (choosePosition < questionSize - 1) {
                    vpContent.setCurrentItem(choosePosition + 1);
                }
            }
        };
        // The native ad is loaded into mNativeAdView only when the application reports its SDK as
        // open.
        if (CApplication.getInstance().isSDKOpen()) {
            //显示原生广告
            NativeAdUtil nativeAdUtil = new NativeAdUtil();
            nativeAdUtil.loadNativeAd(activity, "原生", mNativeAdView);
        }
    }

    /**
     * Posts a JSON body of the form {"type": typeString}, with a progress dialog shown until a
     * callback dismisses it.
     */
    private void getBaseData4() {
        showDialog("提示", "获取基础数据中，请稍后...");
        Map<String, Object> map = new HashMap<>();
        map.put("type", typeString);
        HttpBuilder.postStringBuilder("https://api.drivequiz.example/api/driving/getQuestion")
                .content(new Gson().toJson(map)).build()
                .execute(new GenericsCallback<QuestionModel>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        ToastUtil.showShortToast("获取题库失败");
                        // A failed request closes the screen after the toast, because there are no
                        // questions to show.
                        onBackPressed();
                    }

                    @Override
                    public void onResponse(QuestionModel response, int id) {
                        List<QuestionData> questionDatas = new ConvertUtil<QuestionData>(mContext).convert(response);
                        // A null or empty result only dismisses the dialog, leaving the pager
                        // without pages and questionSize at 0.
                        if (null != questionDatas && questionDatas.size() > 0) {
                            questionSize = questionDatas.size();
                            mQuestionDataList = questionDatas;
                            initFragment(questionDatas);
                            initAdapter(questionDatas);
                        }
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    protected void setClick() {
        tvAnswerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both tabs switch the answer mode through initTitle and also request an
                // interstitial ad with the same key used in setData.
                initTitle(0);
                AdJyUtils.INSTANCE.showInsert(PicActivity.this, "插屏");
            }
        });
        tvAnswerRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTitle(1);
                AdJyUtils.INSTANCE.showInsert(PicActivity.this, "插屏");
            }
        });
        fvbi(R.id.ll_show_answer_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rvList.getVisibility() == View.GONE) {
                    rvList.setVisibility(View.VISIBLE);
                    // The grid adapter is rebuilt each time the list opens; the size check skips
                    // this until questions have arrived.
                    if (mQuestionDataList.size() != 0) {
                        initAdapter(mQuestionDataList);
                    }

                } else {
                    rvList.setVisibility(View.GONE);
                }
            }
        });
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Removes any advance scheduled from the previous page, so a pending 2000 ms timer
                // cannot skip a page after the user has already moved.
                handler.removeCallbacks(runnable);
                choosePosition = position;
                // The label is 1-based, while position is 0-based.
                tvQuestionNum.setText((position + 1) + "");
                pageSize++;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        llNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStartNext) {
                    isStartNext = false;
                    imgNext.setImageResource(R.mipmap.icon_next_normal_bg);
                } else {
                    isStartNext = true;
                    imgNext.setImageResource(R.mipmap.icon_next_select_bg);

                }
            }
        });
    }

    private void initFragment(List<QuestionData> questionDatas) {
        tvQuestionLength.setText("/" + questionDatas.size());
        fragmentList = new ArrayList<>();
        for (QuestionData data : questionDatas) {
            // A null result counts toward neither total, and so does a result that matches neither
            // of the two compared strings.
            if (null != data.getResult()) {
                if (data.getResult().equals("正确")) {
                    rightSize = rightSize + 1;
                } else if (data.getResult().equals("错误")) {
                    errorSize = errorSize + 1;
                }
            }
            fragmentList.add(new PicFragment(data, sizeType, new SetAnswerListener() {
                @Override
                public void setResult(int type) {
                    // Only type 1 counts as right; any other value is handled as a wrong answer.
                    if (type == 1) {
                        rightSize = rightSize + 1;
                        saveProgress();
                        // curRightSize grows only when a non-empty token is stored; once it
                        // reaches 5, postScore runs on that answer and on every later right
                        // answer.
                        String tokenid = SPUtils.getParam("token", "").toString();
                        if (!tokenid.isEmpty()) {
                            LogUtils.e("rightSize" + rightSize);
                            curRightSize = curRightSize + 1;
                            LogUtils.e("curRightSize:" + curRightSize);
                            if (curRightSize >= 5) {
                                postScore();
                            }
                        }
                    } else {
                        errorSize = errorSize + 1;
                        // Wrong-answer counters kept only for type_2 and type_15, each under its
                        // own preference key.
                        if (typeString.equals("type_2")) {
                            //记录最近精选错1题的题目数量
                            int recentJingxuan = (int) SPUtils.getParam("recentJingxuan", 0);
                            recentJingxuan = recentJingxuan + 1;
                            SPUtils.setParam("recentJingxuan", recentJingxuan);
                        }
                        if (typeString.equals("type_15")) {
                            int recentMijuan = (int) SPUtils.getParam("recentMijuan", 0);
                            recentMijuan = recentMijuan + 1;
                            SPUtils.setParam("recentMijuan", recentMijuan);
                        }
                    }
                    // These totals grow on every answer, right or wrong, for type_2 and type_15
                    // only.
                    if (typeString.equals("type_2")) {
                        //记录精选总做1题的题目数量
                        int bestJingxuan = (int) SPUtils.getParam("bestJingxuan", 0);
                        bestJingxuan = bestJingxuan + 1;
                        SPUtils.setParam("bestJingxuan", bestJingxuan);
                    }

                    if (typeString.equals("type_15")) {
                        int bestMijuan = (int) SPUtils.getParam("bestMijuan", 0);
                        bestMijuan = bestMijuan + 1;
                        SPUtils.setParam("bestMijuan", bestMijuan);
                    }
                    //更新数据
                    tvRightSize.setText(rightSize + "");
                    tvErrorSize.setText(errorSize + "");

                    // Posts the shared runnable, which moves to choosePosition + 1 after 2000 ms
                    // unless a page change removes it first.
                    if (isStartNext) {
                        //滑动到下一页
                        handler.postDelayed(runnable, 2000);
                    }


                }
            }));
        }
        // Shows the totals seeded from stored results before any new answer arrives.
        tvRightSize.setText(rightSize + "");
        tvErrorSize.setText(errorSize + "");
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        vpContent.setAdapter(fragmentAdapter);
        // Keeps up to ten pages on each side of the current one alive, so nearby fragments are not
        // rebuilt while paging.
        vpContent.setOffscreenPageLimit(10);
        // Resume point: with 20 questions and 7 already answered, the pager opens index 7 (shown
        // as 8); when all 20 are answered, it opens index 19, the last page, because 20 would be
        // past the end.
        if (rightSize + errorSize == questionDatas.size()) {
            choosePosition = questionDatas.size() - 1;
            vpContent.setCurrentItem(questionDatas.size() - 1);
        } else {
            choosePosition = rightSize + errorSize;
            vpContent.setCurrentItem(rightSize + errorSize);
        }

        tvQuestionNum.setText((choosePosition+1) + "");
    }

    /**
     * Increments curProgress only for types 7, 2, 8, 4 and 1, called only after a right answer,
     * using the utilcode library's SPUtils rather than the project's own SPUtils.
     */
    private void saveProgress() {
        if (typeString.equals("type_7") || typeString.equals("type_2") || typeString.equals("type_8") || typeString.equals("type_4") || typeString.equals("type_1")) {
            int progress = com.blankj.utilcode.util.SPUtils.getInstance().getInt("curProgress", 0);
            LogUtils.e("progress:" + progress);
            com.blankj.utilcode.util.SPUtils.getInstance().put("curProgress", (progress + 1));
        }
    }

    /**
     * Counts right answers given on this screen while a token was present; it starts at 0 with
     * each activity instance.
     */
    private int curRightSize;

    private void postScore() {

    }

    /**
     * Type 0 selects the left tab and hides answers, and type 1 selects the right tab and shows
     * them; both store the choice in isShowAnswer, and any other value leaves both tabs white.
     */
    private void initTitle(int type) {
        tvAnswerLeft.setTextColor(Color.WHITE);
        tvAnswerRight.setTextColor(Color.WHITE);
        switch (type) {
            case 0:
                SPUtils.setParam("isShowAnswer", false);
                tvAnswerLeft.setTextColor(Color.BLACK);
                tvAnswerRight.setTextColor(0xFF9C9DB1);
                leftt.setVisibility(View.VISIBLE);
                rightt.setVisibility(View.INVISIBLE);
                break;
            case 1:
                SPUtils.setParam("isShowAnswer", true);
                tvAnswerLeft.setTextColor(0xFF9C9DB1);
                tvAnswerRight.setTextColor(Color.BLACK);
                leftt.setVisibility(View.INVISIBLE);
                rightt.setVisibility(View.VISIBLE);
                break;
        }
        // Only the fragment at choosePosition is told directly; before the fetch completes,
        // fragmentList is null and this step is skipped.
        if (fragmentList != null) {
            ((PicFragment) fragmentList.get(choosePosition)).setShowAnswer(type);
        }

    }

    private void initAdapter(List<QuestionData> questionDatas) {
        AnswerResultAdapter answerResultAdapter = new AnswerResultAdapter(questionDatas);
        // Seven questions per grid row.
        rvList.setLayoutManager(new GridLayoutManager(mContext, 7));
        rvList.setAdapter(answerResultAdapter);
        answerResultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A grid tap jumps straight to that question and closes the list; onPageSelected
                // then updates choosePosition and the label.
                vpContent.setCurrentItem(position);
                rvList.setVisibility(View.GONE);
            }
        });
    }

    /**
     * All three ad hooks use the same placement key, so the placement, the scene and the show
     * decision all come from one configured entry.
     */
    @Override
    protected String getPlacementId() {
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
    protected void onPause() {
        super.onPause();
        // postScore also runs whenever the screen leaves the foreground, whatever curRightSize is.
        postScore();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the stored answer mode so the next quiz screen starts with answers hidden.
        SPUtils.setParam("isShowAnswer", false);
        // handler is null if the activity is destroyed before setData runs; removing the runnable
        // stops a pending advance from touching the pager after destruction.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }


}
