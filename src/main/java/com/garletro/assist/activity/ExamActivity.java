/*
 * Runs a timed exam over questions stored in LitePal for one subject. setData picks a random set
 * of distinct questions and clears their answer fields. It then builds one ExamFragment page per
 * question in the ViewPager, plus a grid adapter over the same list. A Handler runnable ticks
 * every second and counts the remaining time down while the exam is not paused. Each fragment
 * reports its answer through a SetAnswerListener, which updates the right and wrong counters and
 * refreshes the grid. The submit button turns the counters, elapsed time and the serialized
 * question list into an ExamRecordsData. After the dialog is confirmed, that record is saved and
 * ExamScoreActivity is opened with it.
 */
package com.garletro.assist.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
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
import com.garletro.assist.dialog.SubjectExamDialog;
import com.garletro.assist.dialog.TipsDialog;
import com.garletro.assist.fragment.ExamFragment;
import com.garletro.assist.model.CalendarData;
import com.garletro.assist.model.ExamRecordsData;
import com.garletro.assist.model.QuestionData;
import com.garletro.assist.myinterface.SetAnswerListener;
import com.garletro.assist.myinterface.SubjectExamListener;
import com.google.gson.Gson;
import com.calbevik.common.CApplication;
import com.calbevik.common.ad.util.NativeAdUtil;
import com.calbevik.common.adapter.FragmentAdapter;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.util.DateUtil;
import com.calbevik.common.util.SPUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.litepal.LitePal;

public class ExamActivity extends BaseActivity {
    private List<Fragment> fragmentList;
    private TextView tvTime, tvQuestionLength, tvQuestionNum, tvPreviousQuestion, tvNextQuestion;
    private ViewPager vpContent;
    private RecyclerView rvList;
    private AnswerResultAdapter adapter;
    private FrameLayout atNativeAdView;
    private boolean isPauseTime;
    private int subject;
    /**
     * Both counters are raised by the fragment callbacks and read only when the exam is submitted,
     * to fill the done, incorrect and score fields.
     */
    private int rightSize = 0,errorSize = 0;//正确个数
    /**
     * Seconds left on the countdown. setTvTime lowers it by one per tick, and the submit handler
     * subtracts it from 2700 to get the elapsed seconds.
     */
    private int time;//当前考试倒计时时间
    /**
     * Index of the page shown in the ViewPager, kept in step by onPageSelected; the previous and
     * next buttons step from it.
     */
    private int choosePosition = 0;
    private List<String> answerList;
    private int questionSize;
    private int pageSize = 1;
    /**
     * Set at the end of setData and stored as the record's start timestamp; the end timestamp is
     * taken at submit time.
     */
    private long startTime = 0;
    private List<QuestionData> examQuestionList;

    /**
     * Counts correct answers only while a non-empty "token" is stored; postScore is called each
     * time it reaches 5 or more.
     */
    private int curRightSize ;

    @Override
    protected int setLayout() {
        return R.layout.activity_exam;
    }

    @Override
    protected void setView() {
        setBack();
        tvTime = (TextView) fvbi(R.id.tv_exam_time);
        vpContent = (ViewPager) fvbi(R.id.vp_content);
        rvList = (RecyclerView) fvbi(R.id.rv_list);
        tvQuestionLength = (TextView) fvbi(R.id.tv_question_length);
        tvQuestionNum = (TextView) fvbi(R.id.tv_question_num);
        tvPreviousQuestion = (TextView) fvbi(R.id.tv_previous_question);
        tvNextQuestion = (TextView) fvbi(R.id.tv_next_question);
        atNativeAdView = (FrameLayout) fvbi(R.id.native_ad_view);
    }

    @Override
    protected void setData() {
        // showNow adds the dialog synchronously, before the timer is scheduled below.
        TipsDialog tipsDialog = new TipsDialog(true, activity);
        tipsDialog.showNow(getSupportFragmentManager(), "TipsDialog");
        handler = new Handler();
        // The runnable always reposts itself. While isPauseTime is true it skips only the display
        // update, so the countdown freezes and then resumes from the same value.
        runnable = new Runnable() {
            @Override
            public void run() {
                if (!isPauseTime) {
                    setTvTime();
                }
                handler.postDelayed(this, 1000);

            }
        };
        // The "type" extra selects the subject, defaulting to 1. It decides the query filter, the
        // number of questions and the scoring rule at submit.
        subject = getIntent().getIntExtra("type", 1);
        if (subject == 1) {
            time = 2700;
        } else {
            time = 2700;
        }
        answerList = new ArrayList<>();
        handler.postDelayed(runnable, 1000);
        rvList.setVisibility(View.GONE);
        // If the subject has no stored questions, no pages or grid are built and questionSize
        // stays 0.
        List<QuestionData> subjectQuestionList = LitePal.where("subject = ?", subject + "").find(QuestionData.class);
        if (subjectQuestionList.size() != 0) {
            if (subject == 1) {
                // Subject 1 draws 100 questions and the others draw 50. Scoring at submit gives 1
                // or 2 points each, so both top out at 100.
                questionSize = 100;
            } else {
                questionSize = 50;
            }
            examQuestionList = new ArrayList<>();
            Random random = new Random();
            Set<Integer> randomSet = new HashSet<>();
            // The set drops repeated random indices, so the loop keeps drawing until it holds
            // questionSize distinct positions.
            while (randomSet.size() < questionSize) {
                int randomNumber = random.nextInt(subjectQuestionList.size());
                randomSet.add(randomNumber);
            }
            // Pages follow the HashSet's iteration order, not the draw order. Each question's
            // answer fields are blanked so every page starts unanswered and the serialized record
            // reflects only this attempt.
            for (int index : randomSet) {
                answerList.add("");
                QuestionData questionData = subjectQuestionList.get(index);
                questionData.setResult("");
                questionData.setAnswerResult("");
                questionData.setOptionString("");
                examQuestionList.add(questionData);
            }
            // The fragments are built before the adapter exists. Their callbacks use the adapter
            // only later, when the user answers, and by then initAdapter has run.
            initFragment(examQuestionList);
            initAdapter(examQuestionList);
        }
        if (CApplication.getInstance().isSDKOpen()) {
            NativeAdUtil adUtil = new NativeAdUtil();
            adUtil.loadNativeAd(activity, "原生", atNativeAdView);
        }
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void setClick() {
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                choosePosition = position;
                tvQuestionNum.setText((position + 1) + "");
                // The previous button hides on the first page and the next button on the last, so
                // the buttons step only within 0 to questionSize - 1.
                if (choosePosition == 0) {
                    tvPreviousQuestion.setVisibility(View.INVISIBLE);
                } else {
                    tvPreviousQuestion.setVisibility(View.VISIBLE);
                }
                if (choosePosition == questionSize - 1) {
                    tvNextQuestion.setVisibility(View.INVISIBLE);
                } else {
                    tvNextQuestion.setVisibility(View.VISIBLE);
                }
                pageSize++;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tvPreviousQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vpContent.setCurrentItem(choosePosition - 1);
            }
        });
        tvNextQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vpContent.setCurrentItem(choosePosition + 1);
            }
        });
        fvbi(R.id.ll_show_answer_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the answer grid. Picking an item in the grid also hides it again.
                if (rvList.getVisibility() == View.GONE) {
                    rvList.setVisibility(View.VISIBLE);
                } else {
                    rvList.setVisibility(View.GONE);
                }
            }
        });
        fvbi(R.id.btn_subject_exam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExamRecordsData data = new ExamRecordsData();
                data.setType(subject);
                data.setQuestionsDoneNum((rightSize + errorSize) + "");
                data.setIncorectQuestionNum(errorSize + "");
                data.setTotalQuestionNum(questionSize + "");
                int times = 0;
                // Subject 1 scores 1 point per correct answer, for example 92 right gives 92.
                // Other subjects score 2 points each, so 46 right out of 50 gives 92.
                if (subject == 1) {
                    data.setScore(rightSize + "");
                    // Elapsed seconds; for example, submitting with time at 2000 stores 700.
                    times = 2700 - time;
                } else {
                    data.setScore((rightSize * 2) + "");
                    times = 2700 - time;
                }
                data.setTime(times + "");
                data.setDate(DateUtil.getCurrentDate("yyyy-MM-dd"));
                data.setStartTime(startTime);
                data.setEndTime(System.currentTimeMillis());
                Gson gson = new Gson();
                // The whole question list, including whatever answer state the pages wrote into
                // these objects, is stored as JSON so the score screen can rebuild the grid.
                String s = gson.toJson(examQuestionList);
                data.setAnswerResut(s);
                SubjectExamDialog subjectExamDialog = new SubjectExamDialog(mContext, data, new SubjectExamListener() {
                    @Override
                    public void cancelListener() {
                        isPauseTime = false;
                    }

                    @Override
                    public void enterListener() {
                        // Confirming stops the ticking for good before the record is saved.
                        handler.removeCallbacks(runnable);
                        boolean save = data.save();
                        // The calendar mark and the navigation happen only if the record was
                        // saved.
                        if (save) {
                            CalendarData calendarData = new CalendarData();
                            String param = SPUtils.getParam("isExam", "").toString();
                            calendarData.setDate(DateUtil.getCurrentDate("yyyy年MM月"));
                            calendarData.setDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "");
                            calendarData.setExamination(1);
                            // "isExam" holds the date of the last marked exam, so at most one
                            // CalendarData row is saved per day however many exams are taken.
                            if (!param.equals(DateUtil.getCurrentDate("yyyy-MM-dd"))) {
                                SPUtils.setParam("isExam", DateUtil.getCurrentDate("yyyy-MM-dd"));
                                calendarData.save();
                            }
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", data);
                            toClass(ExamScoreActivity.class, bundle);
                            // Closes the exam screen so going back from the score screen does not
                            // return to a finished exam.
                            onBackPressed();
                        }
                    }
                });
                // Pauses the countdown while the confirmation dialog is open.
                isPauseTime = true;
                subjectExamDialog.show();
            }
        });
    }

    /**
     * Formats the remaining time as mm:ss after a label, then decrements it. For example, 2700
     * shows 45:00 and leaves 2699, and 65 shows 01:05.
     */
    private void setTvTime() {
        int minutes = time / 60;
        int seconds = time % 60;
        // At 0 the method returns before decrementing, so time never goes negative and the label
        // keeps its last text.
        if (minutes == 0 && seconds == 0) {
            return;
        }
        String timeText = "剩余时间 ";
        if (minutes < 10) {
            timeText += "0" + minutes + ":";
        } else {
            timeText += minutes + ":";
        }
        if (seconds < 10) {
            timeText += "0" + seconds;
        } else {
            timeText += seconds + "";
        }
        tvTime.setText(timeText);
        time--;
    }

    private Handler handler;
    private Runnable runnable;

    /**
     * Writes the total after the question-number label and creates one page per question,
     * numbering the pages from 1.
     */
    private void initFragment(List<QuestionData> questionDataList) {
        tvQuestionLength.setText("/" + questionDataList.size());
        fragmentList = new ArrayList<>();
        int i = 1;
        for (QuestionData questionData : questionDataList) {
            // Counts any result already present on a question, matched against the two result
            // strings. A null result counts as neither.
            if (questionData.getResult() != null) {
                if (questionData.getResult().equals("正确")) {
                    rightSize++;
                } else if (questionData.getResult().equals("错误")) {
                    errorSize++;
                }
            }
            ExamFragment fragment = new ExamFragment(questionData, i, new SetAnswerListener() {
                @Override
                public void setResult(int result) {
                    // A result of 1 counts as correct and any other value counts as wrong.
                    if (result == 1) {
                        rightSize++;
                        if (!SPUtils.getParam("token", "").toString().isEmpty()) {

                            LogUtils.e("rightSize" + rightSize);
                            curRightSize++;
                            LogUtils.e("curRightSize:" + curRightSize);
                            if (curRightSize >= 5) {
                                postScore();
                            }
                        }
                    } else {
                        errorSize++;
                    }
                    // Refreshes the grid so it reflects the state of the shared question objects
                    // after an answer.
                    adapter.notifyDataSetChanged();
                }
            });
            i++;
            fragmentList.add(fragment);
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        vpContent.setAdapter(fragmentAdapter);
        // Keeps up to ten pages on each side of the current one alive, so nearby answered pages
        // keep their views when the user swipes back.
        vpContent.setOffscreenPageLimit(10);
    }

    /**
     * Builds a seven-column grid over the same question list; tapping a cell jumps the pager to
     * that question and hides the grid.
     */
    private void initAdapter(List<QuestionData> questionDataList) {
        adapter = new AnswerResultAdapter(questionDataList);
        rvList.setLayoutManager(new GridLayoutManager(mContext, 7));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                vpContent.setCurrentItem(position);
                rvList.setVisibility(View.GONE);
            }
        });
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
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing the pending callback stops the once-per-second runnable from running after
            // the activity is destroyed.
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.e("curRightSize onPause");
        // postScore runs on every pause, regardless of the curRightSize threshold used in the
        // answer callback.
        postScore();
    }

    private void  postScore(){
    }
}
