/*
 * Runs a timed mock exam: it loads the questions stored for one subject from LitePal, shows one
 * RealExamPicFragment per question in a pager that only moves by code, and sends the A–D choice to
 * the fragment on screen. The fragment reports right or wrong through sendMsg, which stores the
 * result in code; the next button then reads code and adds a right or error icon to a 10×10 grid.
 * A Handler counts down 45 minutes and presses the hand-in button at zero. setData and setClick
 * use the views and dialogs created in setView, so setView has to run first.
 */
package com.garletro.assist.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garletro.assist.R;
import com.garletro.assist.adapter.AnswerResultAdapter;
import com.garletro.assist.dialog.RealExamDeliverDialog;
import com.garletro.assist.dialog.RealExamDialog;
import com.garletro.assist.dialog.RealExamPassDialog;
import com.garletro.assist.fragment.RealExamPicFragment;
import com.garletro.assist.model.QuestionData;
import com.garletro.assist.myinterface.SetAnswerListener;
import com.garletro.assist.view.NoScrollViewPager;
import com.calbevik.common.adapter.FragmentAdapter;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class RealExamAnswerActivity extends BaseActivity implements RealExamPicFragment.FragmentSendMsg {
    private TextView tvChoiceAnswer;
    private NoScrollViewPager vpContent;
    private ImageView ivBack;
    private GridLayout gridLayout;
    private TextView tvChoiceA;
    private TextView tvChoiceB;
    private TextView tvChoiceC;
    private TextView tvChoiceD;
    private TextView tvQuestionType;
    private ImageView iv_test_right;
    private ImageView iv_test_error;
    private ImageView iv_nextQuestion;
    private List<Fragment> fragmentList;
    /**
     * Answered counts rebuilt from stored question results in initFragment, plus any results the
     * fragments report through their SetAnswerListener; they decide which question the exam
     * resumes on.
     */
    private int rightSize = 0 ;
    private int errorSize = 0;
    /**
     * Index of the question the next button treats as current; it is moved forward one step per
     * answer.
     */
    private int choosePosition = 0;
    /**
     * Number of icons added to the grid so far, which is also the insert position of the next
     * icon; 100 fills the 10×10 grid.
     */
    private int gridIndex = 0 ;
    private RealExamPicFragment realExamPicFragment;
    private Bundle bundle;
    /**
     * Last result sent by the current fragment through sendMsg; the next button reads 1 as right
     * and any other value as wrong.
     */
    private int code;
    private int subject;
    RealExamDialog realExamDialog;
    RealExamPassDialog realExamPassDialog;
    RealExamDeliverDialog realExamDeliverDialog;
    private int subject1;
    /**
     * Seconds left: 45 × 60 = 2700.
     */
    private int time = 45*60;
    private TextView tvTimeLast;
    private String timeStr = "";
    private Handler handler;
    private Runnable runnable;
    private ImageView ivTitleTop;
    private ImageView ivTitleBottom;
    private int questionSize;
    ImageView ivDeliverExam ;
    /**
     * Counts of answers confirmed with the next button in this session only; the hand-in dialog
     * and the fail check use these, not rightSize/errorSize.
     */
    int errorCount = 0;
    int rightCount = 0;

    /**
     * The three ad hooks return null and false, so the base activity gets no ad ids and no ad flag
     * for this screen.
     */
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

    @Override
    protected int setLayout() {
        return R.layout.activity_realexam_answer;
    }

    @Override
    protected void setView() {
        //设置该activty是全屏模式
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Hides the navigation bar on top of the status bar; IMMERSIVE_STICKY brings the bars back
        // only for a moment after a swipe, and LAYOUT_STABLE keeps the layout from jumping when
        // they show.
        int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY  ;
        getWindow().getDecorView().setSystemUiVisibility(flag);
        bundle = new Bundle();
        tvChoiceAnswer = (TextView) fvbi(R.id.answer_choice);
        vpContent = (NoScrollViewPager) fvbi(R.id.vp_content);
        ivBack = (ImageView) fvbi(R.id.back_from_real_exam);
        gridLayout = (GridLayout) fvbi(R.id.real_exam_grid);
        tvChoiceA = (TextView) fvbi(R.id.real_exam_choice_a);
        tvChoiceB = (TextView) fvbi(R.id.real_exam_choice_b);
        tvChoiceC = (TextView) fvbi(R.id.real_exam_choice_c);
        tvChoiceD = (TextView) fvbi(R.id.real_exam_choice_d);
        tvQuestionType = (TextView) fvbi(R.id.real_exam_question_type);
        iv_nextQuestion = (ImageView) fvbi(R.id.iv_next_question);
        ivDeliverExam = (ImageView) fvbi(R.id.iv_deliver_exam);
        ivTitleTop = (ImageView) fvbi(R.id.iv_title_km14_top);
        ivTitleBottom = (ImageView) fvbi(R.id.iv_title_km14_bottom);
        // 10 × 10 = 100 cells, the same 100 that the next button checks against gridIndex.
        gridLayout.setRowCount(10);
        gridLayout.setColumnCount(10);

        iv_test_right = new ImageView(mContext);
        iv_test_error = new ImageView(mContext);
        iv_test_right.setBackgroundResource(R.mipmap.real_exam_grid_right_icon);
        iv_test_error.setBackgroundResource(R.mipmap.real_exam_grid_error_icon);
        tvTimeLast = (TextView) fvbi(R.id.tv_time_last);
        realExamDialog = new RealExamDialog(mContext);
        realExamPassDialog = new RealExamPassDialog(mContext);
        realExamDeliverDialog = new RealExamDeliverDialog(mContext);

        // Ties each dialog to this activity so code in the dialog can get back to the activity
        // that owns it.
        realExamDialog.setOwnerActivity(this);
        realExamPassDialog.setOwnerActivity(this);
        realExamDeliverDialog.setOwnerActivity(this);
    }

    @Override
    protected void setData() {
        // The "subject" extra, not "type", picks both the title images and the question query.
        subject = getIntent().getIntExtra("type",1);
        subject1 = getIntent().getIntExtra("subject",1);
        // Only subjects 1 and 4 have their own title images; any other value keeps the images from
        // the layout.
        if (subject1 == 1){
            ivTitleTop.setImageResource(R.mipmap.real_exam_km1_bg2);
            ivTitleBottom.setImageResource(R.mipmap.real_exam_km1_bg1);
        }else if (subject1 == 4){
            ivTitleTop.setImageResource(R.mipmap.real_exam_km4_bg2);
            ivTitleBottom.setImageResource(R.mipmap.real_exam_km4_bg1);
        }
        List<QuestionData> questionDatas = LitePal.where("subject = ?",subject1+"").find(QuestionData.class);
        //初始化fragment
        if (questionDatas.size() != 0){
            questionSize = questionDatas.size();
            initFragment(questionDatas);
            initAdapter(questionDatas);
            setQuestionType(questionDatas.get(choosePosition).getQuestionType());
        } else {
            ToastUtil.showShortToast("未获取到题库，请重新启应用获取");
            finish();
        }
        handler = new Handler();
        // Each tick shows the time and lowers it. For time = 1 the label shows 00:01 and time
        // drops to 0, so the hand-in button is pressed and the runnable stops re-posting itself.
        runnable = new Runnable() {
            @Override
            public void run() {
                setTvTime();
                if (time == 0){//时间到，交卷
                    ivDeliverExam.performClick();
                    return;
                }
                handler.postDelayed(this,1000);
            }
        };
        handler.postDelayed(runnable,1000);
    }

    @Override
    protected void setClick() {
        //点击交卷
        ivDeliverExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView = realExamDeliverDialog.findViewById(R.id.tv_text);
                // Unanswered is 100 minus the answers confirmed in this session. For example, 60
                // right and 5 wrong gives 35 unanswered.
                String msg = "你当前考试答对"+rightCount+"题，答错"+errorCount+"题，未答"+(100-rightCount-errorCount) +"题。\n" +
                             "1.点击 [确认交卷] ，将提交考试成绩，结束考试！\n" +
                             "1.点击 [继续考试] ，将关闭本窗口，继续考试。";
                textView.setText(msg);
                realExamDeliverDialog.show();
            }
        });

        iv_nextQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing next does nothing while the choice label is empty; each choice button
                // fills it, and this handler clears it again at the end.
                if (tvChoiceAnswer.getText().equals("")) return;
                if (code == 1){//正确
                    ImageView rightImage = new ImageView(mContext);
                    rightImage.setBackgroundResource(R.mipmap.real_exam_grid_right_icon);
                    gridLayout.addView(rightImage,gridIndex);
                    gridIndex++;
                    rightCount++;
                }else{//错误
                    ImageView errorImage = new ImageView(mContext);
                    errorImage.setBackgroundResource(R.mipmap.real_exam_grid_error_icon);
                    gridLayout.addView(errorImage,gridIndex);
                    gridIndex++;
                    errorCount++;
                    // The fail dialog opens once, on the tenth wrong answer. Later wrong answers
                    // make the count higher than 10, so it does not open again.
                    if (errorCount == 10){
                        realExamDialog.show();
                    }
                }
                if (gridIndex == 100){
                    realExamPassDialog.show();
                }
                // The pager is moved first, so the question type is read from the fragment that is
                // now on screen.
                vpContent.setCurrentItem(choosePosition+1);
                choosePosition++;
                setQuestionType(((RealExamPicFragment) fragmentList.get(vpContent.getCurrentItem())).getQuestionType());
                tvChoiceAnswer.setText("");
            }
        });
        // Each choice button shows its letter and passes its index (A=0, B=1, C=2, D=3) to the
        // fragment on screen, which grades it and reports back through sendMsg.
        tvChoiceA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvChoiceAnswer.setText("A");
                ((RealExamPicFragment) fragmentList.get(vpContent.getCurrentItem())).setQuestionData(0);
            }
        });
        tvChoiceB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvChoiceAnswer.setText("B");
                ((RealExamPicFragment) fragmentList.get(vpContent.getCurrentItem())).setQuestionData(1);
            }
        });
        tvChoiceC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvChoiceAnswer.setText("C");
                ((RealExamPicFragment) fragmentList.get(vpContent.getCurrentItem())).setQuestionData(2);
            }
        });
        tvChoiceD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvChoiceAnswer.setText("D");
                ((RealExamPicFragment) fragmentList.get(vpContent.getCurrentItem())).setQuestionData(3);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    /**
     * Type 2 (true/false) needs only A and B, so C and D are hidden. Types 1 and 3 show all four.
     * Any other value leaves the label and the buttons as they were.
     */
    private void setQuestionType(int questionType){
        if (questionType == 2) {
            tvQuestionType.setText("操作提醒：判断题");
            tvChoiceC.setVisibility(View.GONE);
            tvChoiceD.setVisibility(View.GONE);
        } else if (questionType == 1) {
            tvQuestionType.setText("操作提醒：单选题");
            tvChoiceC.setVisibility(View.VISIBLE);
            tvChoiceD.setVisibility(View.VISIBLE);
        }else if (questionType == 3){
            tvQuestionType.setText("操作提醒：多选题");
            tvChoiceC.setVisibility(View.VISIBLE);
            tvChoiceD.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Builds one fragment per question in query order and counts stored results, where "正确" counts
     * as right and "错误" as wrong; a null result counts as neither.
     */
    private void initFragment(List<QuestionData> questionDatas){
        fragmentList = new ArrayList<>();
        for (QuestionData questionData : questionDatas){
            if (questionData.getResult() != null){
                if (questionData.getResult().equals("正确")) {
                    rightSize++;
                }else if (questionData.getResult().equals("错误")) {
                    errorSize++;
                }
            }
            realExamPicFragment = new RealExamPicFragment(questionData, new SetAnswerListener() {
                @Override
                public void setResult(int code) {
                    if (code == 1) rightSize++;
                    else errorSize++;
                }
            },this.code);
            fragmentList.add(realExamPicFragment);
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(),fragmentList);
        vpContent.setAdapter(fragmentAdapter);
        // Keeps up to 10 pages on each side of the current page in memory, so going back to a
        // nearby question keeps its fragment state.
        vpContent.setOffscreenPageLimit(10);
        // Resumes after the answered questions, assuming they come first in the list. For example,
        // 100 questions with 30 stored results opens index 30. If all of them have results, it
        // opens the last one.
        if ((rightSize + errorSize) == questionDatas.size()){
            choosePosition = (questionDatas.size()-1);
            vpContent.setCurrentItem((questionDatas.size()-1));
        }else{
            choosePosition = rightSize + errorSize;
            vpContent.setCurrentItem(rightSize + errorSize);
        }
    }


    /**
     * An item click jumps the pager straight to that question's position.
     */
    private void initAdapter(List<QuestionData> questionDatas){
        AnswerResultAdapter answerResultAdapter = new AnswerResultAdapter(questionDatas);
        answerResultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                vpContent.setCurrentItem(position);
            }
        });
    }

    /**
     * Callback from RealExamPicFragment after a choice; the value is only acted on when next is
     * pressed.
     */
    @Override
    public void sendMsg(int code) {
        this.code = code;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it cannot run setTvTime or click the hand-in button after the
        // activity is gone. Closing the dialogs keeps their windows from outliving the activity.
        if (handler != null)handler.removeCallbacks(runnable);
        realExamDialog.dismiss();
        realExamPassDialog.dismiss();
        realExamDeliverDialog.dismiss();
    }
    /**
     * Builds a zero-padded mm:ss string and then counts down one second. For example, 2699 gives
     * 44 min 59 s, which shows "44:59". At 0 it returns before changing the label or the time.
     */
    private void setTvTime(){
        int minute = time/60;
        int second = time%60;

        if (minute == 0&& second == 0)return;
        if (minute < 10){
            timeStr=timeStr+"0"+minute+":";
        }else{
            timeStr=timeStr+minute+":";
        }
        if (second < 10){
            timeStr=timeStr+"0"+second;
        }else{
            timeStr=timeStr+second;
        }
        if (timeStr !=null){
            tvTimeLast.setText(timeStr);
        }
        // timeStr is only appended to above, so it is reset here to keep the next tick from adding
        // onto this one.
        timeStr="";
        time--;
    }
}
