/*
 * Runs one quiz level. The intent's typeString selects the level, and the activity fetches that
 * level's questions, shuffles them and keeps 20. Each question becomes a PicFragment page in a
 * ViewPager. Each fragment reports answers back through SetAnswerListener, which updates the right
 * and wrong counters, may unlock the next level in the "guan" preference, shows a result dialog
 * and can schedule an automatic move to the next page. A seven-column grid of answer results can
 * be opened to jump to any question. setData must run before setClick's page listener fires,
 * because handler and runnable are created there.
 */
package com.garletro.assist.activity;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garletro.assist.R;
import com.garletro.assist.adapter.AnswerResultAdapter;
import com.garletro.assist.dialog.ResultDialog;
import com.garletro.assist.fragment.PicFragment;
import com.garletro.assist.jy.AdJyUtils;
import com.garletro.assist.model.QuestionData;
import com.garletro.assist.model.QuestionModel;
import com.garletro.assist.myinterface.SetAnswerListener;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class Pic1Activity extends BaseActivity {
    private ViewPager vpContent;
    private RecyclerView rvList;
    private TextView tvQuestionLength;
    private TextView tvQuestionNum;
    private TextView tvRightSize;
    private TextView tvErrorSize;


    /**
     * The intent extras read in setData land in sizeType, subject, typeString, level and num. Only
     * sizeType and typeString are used later.
     */
    private int sizeType = 0;
    private int subject;
    private String typeString = "type_8";
    private int level;
    private int num;

    //答对还是错的题目数量,在界面右上角
    private int rightSize = 0;
    private int errorSize = 0;

    private List<Fragment> fragmentList;
    private List<QuestionData> examQuestionList;

    private Handler handler;
    private Runnable runnable;
    /**
     * Auto-next mode, toggled by llNext; when true, each answer schedules runnable after 2
     * seconds.
     */
    private boolean isStartNext;//自动下一页
    private LinearLayout llNext;
    private ImageView imgNext;
    //当前选中题目的position
    private int choosePosition = 0;
    /**
     * pageSize starts at 1 and grows on every page selection.
     */
    private int pageSize = 1;
    /**
     * Count of questions actually shown after trimming to 20; the runnable uses it to stop at the
     * last page.
     */
    private int questionSize;

    private FrameLayout atNativeAdView;

    private TextView tvTitle;
    private List<QuestionData> mQuestionDataList = new ArrayList<>();

    @Override
    protected void setView() {

        setBack();

        vpContent = (ViewPager) fvbi(R.id.vp_content);
        rvList = (RecyclerView) fvbi(R.id.rv_list);
        tvQuestionLength = (TextView) fvbi(R.id.tv_question_length);
        tvQuestionNum = (TextView) fvbi(R.id.tv_question_num);
        tvRightSize = (TextView) fvbi(R.id.tv_right_size);
        tvErrorSize = (TextView) fvbi(R.id.tv_error_size);
        llNext = (LinearLayout) fvbi(R.id.ll_next);
        imgNext = (ImageView) fvbi(R.id.img_next);
        atNativeAdView = (FrameLayout) fvbi(R.id.native_ad_view);

        tvTitle = (TextView) fvbi(R.id.tv_title);

    }

    @Override
    protected void setData() {

        AdJyUtils.INSTANCE.showInsert(this,"插屏");

        // The intent supplies the level (typeString) and the picture size mode passed to each
        // fragment; the other extras fall back to the defaults shown.
        subject = getIntent().getIntExtra("type", 1);
        sizeType = getIntent().getIntExtra("sizeType", 0);
        typeString = getIntent().getStringExtra("typeString");
        level = getIntent().getIntExtra("level", 1);
        num = getIntent().getIntExtra("num", 0);

        rvList.setVisibility(View.GONE);

        initTitle();

        getBaseData4();

        handler = new Handler();
        // Advances one page unless already on the last one: with questionSize 20 and
        // choosePosition 19 it does nothing, at 4 it moves to page 5.
        runnable = new Runnable() {
            @Override
            public void run() {
                //第一次进来,点击跳转,choosePosition是0,表示当前选择的是第一个位置
                if (choosePosition < questionSize - 1) {
                    vpContent.setCurrentItem(choosePosition + 1);
                }
            }
        };


        // 调用方法加载广告
        if (CApplication.getInstance().isSDKOpen()) {
            NativeAdUtil nativeAdUtil = new NativeAdUtil();
            nativeAdUtil.loadNativeAd(activity, "原生", atNativeAdView);
        }


    }


    /**
     * Maps the level type to its title and to curGuan, the level number 1 to 6 used for unlocking.
     * An unlisted type leaves the layout title and curGuan at its default 1.
     */
    private void initTitle() {
        switch (typeString) {
            case "type_11":
                tvTitle.setText("关卡一");
                curGuan = 1;
                break;
            case "type_12":
                tvTitle.setText("关卡二");
                curGuan = 2;
                break;
            case "type_13":
                tvTitle.setText("关卡三");
                curGuan = 3;
                break;
            case "type_14":
                tvTitle.setText("关卡四");
                curGuan = 4;
                break;
            case "type_7":
                tvTitle.setText("关卡五");
                curGuan = 5;
                break;
            case "type_9":
                tvTitle.setText("关卡六");
                curGuan = 6;
                break;
        }
    }

    /**
     * GETs page 1 with pageSize 5000 for typeString, which in effect fetches the whole level. On
     * error it closes the screen. An empty or null result only dismisses the dialog and leaves the
     * pager without pages.
     */
    private void getBaseData4() {
        showDialog("提示", "获取基础数据中，请稍后...");
        Map map = new HashMap<>();
        map.put("pageNum", "1");

        map.put("pageSize", "5000");

        map.put("type", typeString);

        HttpBuilder.getBuilder("https://api.drivequiz.example/api/driving/getQuestion", map).build().execute(new GenericsCallback<QuestionModel>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();

                ToastUtil.showShortToast("获取题库失败");

                finish();
            }

            @Override
            public void onResponse(QuestionModel response, int id) {
                List<QuestionData> list = new ConvertUtil<>(mContext).convert(response);
                if (list != null && list.size() > 0) {

                    // Shuffling before trimming gives a random selection of 20 questions on each
                    // entry to the level.
                    Collections.shuffle(list);


                    //只取20条
                    if (list.size() > 20){

                        // Trims the shuffled list to its first 20 entries, so a 50 question level
                        // plays 20.
                        list.removeIf(questionData -> list.indexOf(questionData) >= 20);

                    }


                    questionSize = list.size();

                    mQuestionDataList = list;
                    initFragment(list);
                    initAdapter(list);

                }

                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void setClick() {
        fvbi(R.id.ll_show_answer_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The grid is rebuilt each time it opens so it reflects answers given since the
                // last opening; it stays hidden until data has loaded.
                if (rvList.getVisibility() == View.GONE) {



                    rvList.setVisibility(View.VISIBLE);

                    if (mQuestionDataList.size() != 0){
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

            // Any page change cancels a pending auto-advance, so a manual swipe during the 2
            // second wait is not followed by a second jump.
            @Override
            public void onPageSelected(int position) {
                //移除选择当前题目的时候，自动下一题(当选择正确）
                handler.removeCallbacks(runnable);

                //记录选择的位置
                choosePosition = position;

                //修改显示的当前位置
                tvQuestionNum.setText("" + (position + 1));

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

    private int curRightSize;

    /**
     * Builds one PicFragment per question and seeds the counters from results already on the
     * questions. It then opens the pager at the first unanswered question, or at the last one when
     * all are answered. For example, with 20 questions, 3 marked 正确 and 2 marked 错误, it opens at
     * index 5 and shows "6".
     */
    private void initFragment(List<QuestionData> questionDataList) {
        tvQuestionLength.setText("/" + questionDataList.size());
        fragmentList = new ArrayList<>();
        for (QuestionData item : questionDataList) {

            if (item.getResult() != null) {
                if (item.getResult().equals("正确")) {
                    rightSize++;
                } else if (item.getResult().equals("错误")) {
                    errorSize++;
                }
            }

            // Listener result 1 means a right answer, any other value a wrong one; the counters
            // are fields, so they keep counting across all pages.
            fragmentList.add(new PicFragment(item, sizeType, new SetAnswerListener() {
                @Override
                public void setResult(int result) {
                    if (result == 1) {

                        rightSize += 1;

                        LogUtils.e("rightSize:" + rightSize, "questionDataList:" + questionDataList.size());

                        // Only a non-empty token counts right answers toward curRightSize; from
                        // the fifth such answer on, each one calls postScore.
                        if (!SPUtils.getParam("token", "").toString().isEmpty()) {
                            LogUtils.e("rightSize" + rightSize);
                            curRightSize += 1;
                            LogUtils.e("curRightSize:" + curRightSize);
                            if (curRightSize >= 5) {
                                postScore();
                            }
                        }


                        // Completion is detected only when right answers equal the question count,
                        // so one wrong answer rules out unlocking in this session.
                        if (rightSize == questionDataList.size()) {


                            //全部答对后解锁下一关
                            if (curGuan < 6) {
                                // The saved level only rises when this level is the highest
                                // unlocked one. With saved 3, finishing level 3 stores 4, while
                                // replaying level 2 leaves 3. Level 6 never writes.
                                int savedGuan = com.blankj.utilcode.util.SPUtils.getInstance().getInt("guan", 1);

                                if (curGuan == savedGuan) {
                                    savedGuan += 1;
                                    com.blankj.utilcode.util.SPUtils.getInstance().put("guan", savedGuan);
                                }

                            }

                            showResultDialog(true);
                        }

                    } else {
                        showResultDialog(false);
                        errorSize += 1;
                    }

                    tvRightSize.setText("" + rightSize);
                    tvErrorSize.setText("" + errorSize);

                    if (isStartNext) {
                        //2秒切换一次
                        handler.postDelayed(runnable, 2 * 1000);
                    }
                }

            }));


        }
        tvRightSize.setText("" + rightSize);
        tvErrorSize.setText("" + errorSize);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        vpContent.setAdapter(fragmentAdapter);
        // Keeps up to 10 pages on each side alive, so with at most 20 questions most fragments
        // keep their answered state while swiping.
        vpContent.setOffscreenPageLimit(10);

        //说明已经全部回答完毕
        if (rightSize + errorSize == questionDataList.size()) {
            choosePosition = questionDataList.size() - 1;
            vpContent.setCurrentItem(questionDataList.size() - 1);
        } else {
            choosePosition = rightSize + errorSize;
            vpContent.setCurrentItem(rightSize + errorSize);
        }


        tvQuestionNum.setText("" + (choosePosition + 1));
    }

    /**
     * Seven-column grid of per-question results; tapping cell n jumps the pager to question n and
     * closes the grid.
     */
    private void initAdapter(List<QuestionData> list) {
        AnswerResultAdapter adapter = new AnswerResultAdapter(list);
        rvList.setLayoutManager(new GridLayoutManager(mContext, 7));
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                vpContent.setCurrentItem(position);

                rvList.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_pic_1;
    }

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
        // Each pause also calls postScore, so leaving the screen triggers it regardless of
        // curRightSize.
        postScore();
    }

    private void postScore() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared isShowAnswer preference on leaving. Removing the callback keeps a
        // scheduled auto-advance from touching the pager after destroy.
        SPUtils.setParam("isShowAnswer", false);
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Level number set by initTitle; stays 1 for any typeString outside the six mapped ones.
     */
    int curGuan = 1;

    private void showResultDialog(boolean isRight) {
        // showNow commits the dialog at once under the "ResultDialog" tag, once per answer event.
        new ResultDialog(isRight).showNow(getSupportFragmentManager(), "ResultDialog");
    }


}
