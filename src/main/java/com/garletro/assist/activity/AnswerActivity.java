/*
 * Loads every stored question for the subject given in the "type" extra and builds one
 * AnswerFragment per question in a ViewPager. It tracks right and wrong counts, starting from the
 * results already saved on the questions. The pager opens at the index equal to the number already
 * answered, capped at the last question. Each fragment reports an answer through
 * SetAnswerListener. With auto-next on, a Runnable moves to the next page 2 s later unless the
 * page changes first. The two title tabs write the isShowAnswer preference and tell the current
 * fragment whether to show its answer.
 */
package com.garletro.assist.activity;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garletro.assist.R;
import com.garletro.assist.adapter.AnswerResultAdapter;
import com.garletro.assist.fragment.AnswerFragment;
import com.garletro.assist.model.QuestionData;
import com.garletro.assist.myinterface.SetAnswerListener;
import com.calbevik.common.CApplication;
import com.calbevik.common.adapter.FragmentAdapter;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 顺序练习：按顺序练习本科目题库，答题结果存入数据库
 */
public class AnswerActivity extends BaseActivity {
    private TextView tvAnswerLeft, tvAnswerRight, tvQuestionLength, tvQuestionNum, tvRightSize, tvErrorSize;
    private ViewPager vpContent;
    private RecyclerView rvList;
    private ImageView imgNext, leftt, rightt;
    private LinearLayout llNext;
    private List<Fragment> fragmentList;
    private List<QuestionData> questionList = new ArrayList<>();
    /**
     * Subject code from the "type" extra. It defaults to 1 and filters the database query.
     */
    private int subject;
    /**
     * Read from the "sizeType" extra (default 0) and passed unchanged to every fragment.
     */
    private int sizeType = 0;
    private int rightSize = 0;
    private int errorSize = 0;
    /**
     * Index of the page now shown. onPageSelected keeps it current, and both initTitle and the
     * auto-next runnable depend on it.
     */
    private int choosePosition = 0;
    /**
     * Auto-next toggle flipped by llNext. It starts off.
     */
    private boolean isStartNext;
    private Handler handler;
    private Runnable runnable;

    @Override
    protected int setLayout() {
        return R.layout.activity_answer;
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
        leftt = (ImageView) fvbi(R.id.leftt);
        rightt = (ImageView) fvbi(R.id.rightt);
    }

    @Override
    protected void setData() {
        subject = getIntent().getIntExtra("type", 1);
        sizeType = getIntent().getIntExtra("sizeType", 0);
        rvList.setVisibility(View.GONE);
        // This runs before any fragment exists, so it only sets the preference and the tab
        // styling, because fragmentList is still null.
        initTitle(0);
        questionList = LitePal.where("subject = ?", subject + "").find(QuestionData.class);
        // With no questions, nothing is attached to the pager and the runnable never advances.
        if (questionList.size() != 0) {
            initFragment(questionList);
            initAdapter(questionList);
        }
        // A Handler bound to the calling thread's looper, which is the main thread here.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Stops at the last question. For example, with 5 questions the pager stays on
                // index 4.
                if (choosePosition < questionList.size() - 1) {
                    vpContent.setCurrentItem(choosePosition + 1);
                }
            }
        };
    }

    @Override
    protected void setClick() {
        tvAnswerLeft.setOnClickListener(v -> initTitle(0));
        tvAnswerRight.setOnClickListener(v -> initTitle(1));
        fvbi(R.id.ll_show_answer_list).setOnClickListener(v -> {
            // The grid adapter is rebuilt from questionList on every opening.
            if (rvList.getVisibility() == View.GONE) {
                rvList.setVisibility(View.VISIBLE);
                initAdapter(questionList);
            } else {
                rvList.setVisibility(View.GONE);
            }
        });
        vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Cancels any pending auto-advance, so a manual swipe is not followed by a second
                // jump.
                handler.removeCallbacks(runnable);
                choosePosition = position;
                tvQuestionNum.setText((position + 1) + "");
            }
        });
        llNext.setOnClickListener(v -> {
            isStartNext = !isStartNext;
            imgNext.setImageResource(isStartNext ? R.mipmap.icon_next_select_bg : R.mipmap.icon_next_normal_bg);
        });
    }

    private void initFragment(List<QuestionData> questionDatas) {
        tvQuestionLength.setText("/" + questionDatas.size());
        fragmentList = new ArrayList<>();
        for (QuestionData data : questionDatas) {
            // Saved results count toward the totals. Any other value, including null, counts as
            // unanswered.
            if ("正确".equals(data.getResult())) {
                rightSize++;
            } else if ("错误".equals(data.getResult())) {
                errorSize++;
            }
            fragmentList.add(new AnswerFragment(data, sizeType, new SetAnswerListener() {
                @Override
                public void setResult(int result) {
                    // Any result other than 1 counts as wrong.
                    if (result == 1) {
                        rightSize++;
                    } else {
                        errorSize++;
                    }
                    tvRightSize.setText(rightSize + "");
                    tvErrorSize.setText(errorSize + "");
                    if (isStartNext) {
                        // Each answer schedules its own 2000 ms advance. onPageSelected removes
                        // every pending one at once.
                        handler.postDelayed(runnable, 2000);
                    }
                }
            }));
        }
        tvRightSize.setText(rightSize + "");
        tvErrorSize.setText(errorSize + "");
        vpContent.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList));
        // Keeps up to 10 pages on each side alive, so fragment state survives nearby swipes.
        vpContent.setOffscreenPageLimit(10);
        // For example, 3 right and 2 wrong out of 20 opens index 5 (question 6), while 20 answered
        // out of 20 is capped at index 19.
        choosePosition = Math.min(rightSize + errorSize, questionDatas.size() - 1);
        vpContent.setCurrentItem(choosePosition);
        tvQuestionNum.setText((choosePosition + 1) + "");
    }

    private void initTitle(int type) {
        // Only tab 1 stores true.
        SPUtils.setParam("isShowAnswer", type == 1);
        tvAnswerLeft.setTextColor(type == 0 ? Color.BLACK : 0xFF9C9DB1);
        tvAnswerRight.setTextColor(type == 1 ? Color.BLACK : 0xFF9C9DB1);
        leftt.setVisibility(type == 0 ? View.VISIBLE : View.INVISIBLE);
        rightt.setVisibility(type == 1 ? View.VISIBLE : View.INVISIBLE);
        // Only the fragment now shown is told directly. Other pages are not updated here.
        if (fragmentList != null) {
            ((AnswerFragment) fragmentList.get(choosePosition)).setShowAnswer(type);
        }
    }

    private void initAdapter(List<QuestionData> questionDatas) {
        AnswerResultAdapter answerResultAdapter = new AnswerResultAdapter(questionDatas);
        // Seven question cells per row.
        rvList.setLayoutManager(new GridLayoutManager(mContext, 7));
        rvList.setAdapter(answerResultAdapter);
        answerResultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Picking a cell jumps the pager there and closes the grid. onPageSelected then
                // updates the counter.
                vpContent.setCurrentItem(position);
                rvList.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected String getPlacementId() {
        // This screen uses the splash position for its return-from-background ad.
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
    protected void onDestroy() {
        super.onDestroy();
        // Clears the stored answer-tab choice when the screen closes.
        SPUtils.setParam("isShowAnswer", false);
        if (handler != null) {
            // Drops any pending auto-advance so it cannot run after the screen is destroyed.
            handler.removeCallbacks(runnable);
        }
    }
}
