/*
 * Runs a ten-question quiz duel between the user and a timed robot opponent, drawing questions of
 * one subject from the LitePal database. setData picks the questions and, after an optional
 * interstitial ad, initPk plays an intro track behind a dialog; only when that track completes
 * does the quiz start, by loading the first question and starting two Handler loops. The fields
 * questionPosition, time, robotTime and the two scores are shared by the button listener, the
 * option-click listener and both loops, so whichever of them answers first advances the question
 * and resets the timers. After the tenth question, toInfo passes the tallies to PkInfoActivity and
 * closes this screen.
 */
package com.garletro.assist.activity;

import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garletro.assist.R;
import com.garletro.assist.adapter.PkAdapter;
import com.garletro.assist.dialog.PkDialog;
import com.garletro.assist.model.Option;
import com.garletro.assist.model.QuestionData;
import com.calbevik.common.CApplication;
import com.calbevik.common.ad.myinterface.InterstitialAdListener;
import com.calbevik.common.ad.util.InterstitialAdUtil;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.util.ImageLoaderManager;
import com.calbevik.common.util.SPUtils;
import com.calbevik.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.litepal.LitePal;

public class PkActivity extends BaseActivity {

    private PkDialog dialog;
    private TextView tvQuestionNum;
    private ImageView imgUserPhoto;
    private TextView tvScore;
    private TextView tvRobotScore;
    private TextView tvTime;
    private TextView tvTitle;
    private ImageView imgQuestion;
    private RecyclerView rvList;
    private Button btnEnterAnswer;
    /**
     * Flashing mask overlay, shown with fadeInAnimation once the per-question countdown reaches
     * half time.
     */
    private View view;
    private AlphaAnimation fadeInAnimation;
    //分数
    private int userScore = 0;
    /**
     * Scores move in steps of 10: the user gains or loses 10 per answer, and the robot only gains
     * 10 each time it answers first.
     */
    private int robotScore = 0;

    //当前题目下标
    private int questionPosition = 0;

    /**
     * Countdown in tenths of a second: 100 ticks of 100 ms make a 10-second question, and it is
     * reset to 100 whenever any answer is given.
     */
    private int time = 100;
    //机器人1-answerTime秒答题
    private int answerTime = 8;
    //机器人剩余答题时间
    private int robotTime;
    /**
     * The current question and its options, set by initAdapter and read by the multi-choice
     * confirm button.
     */
    private QuestionData questionData;
    private List<Option> optionList;
    //得到的测试题
    private List<QuestionData> pkDataList;
    //0：初始 1：枪战开始
    private int type=0;
    private MediaPlayer mediaPlayer;
    //统计数据
    private int right;
    /**
     * Count of wrong answers, including multi-choice submissions where the selection does not
     * match exactly.
     */
    private int error;

    private Handler handlerTime;
    private Handler handlerRobot;
    private Runnable runnableTime;
    private Runnable runnableRobot;
    private Random random;
    /**
     * Random source for the robot's answer delay; it is created in setData, so the timers must not
     * start before that.
     */
    @Override
    protected int setLayout() {
        return R.layout.activity_pk;
    }

    @Override
    protected void setView() {
        ImageView img_back= (ImageView) fvbi(R.id.img_back);
        img_back.setVisibility(View.VISIBLE);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops both loops before finishing so they cannot post further question changes
                // or call toInfo on a closing screen.
                destroyRunnables();
                finish();
            }
        });
        setTitle("驾考PK");
        setTitleBg(0);
        tvQuestionNum=(TextView) fvbi(R.id.tv_answer_question_num);
        imgUserPhoto=(ImageView) fvbi(R.id.img_user_photo);
        tvScore=(TextView) fvbi(R.id.tv_user_score);
        tvRobotScore=(TextView) fvbi(R.id.tv_robot_score);
        tvTime=(TextView) fvbi(R.id.tv_time);
        tvTitle=(TextView) fvbi(R.id.tv_answer_title);
        imgQuestion=(ImageView) fvbi(R.id.img_question_image);
        rvList=(RecyclerView) fvbi(R.id.rv_list);
        btnEnterAnswer =(Button) fvbi(R.id.btn_enter_answer);
        view=fvbi(R.id.view);
    }

    @Override
    protected void setData() {
        String headimgurl = SPUtils.getParam("headimgurl", "").toString();
        if (!headimgurl.isEmpty()) {
            if (headimgurl.equals("1")) {
                ImageLoaderManager.loadCircleImage(mContext, com.calbevik.common.R.mipmap.icon_logo_bg, imgUserPhoto);

            } else {
                ImageLoaderManager.loadCircleImage(mContext, headimgurl, imgUserPhoto);

            }

        }
        // Questions are filtered by the "subject" column using the "type" intent extra, which
        // defaults to 1.
        random=new Random();
        int questionType = getIntent().getIntExtra("type", 1);
        //得到的所有题目
        List<QuestionData> all = LitePal.where("subject = ?", questionType + "").find(QuestionData.class);
        pkDataList = new ArrayList<>();
        // At least 10 questions are required; with fewer, the screen shows a toast and finishes
        // without starting the quiz.
        if (all.size() >= 10) {
            Random random=new Random();
            Set<Integer> list=new HashSet<>();
            //随机选取10道不重复的题目
            while (list.size() < 10) {
                // Indices are drawn until 10 distinct ones exist, so duplicates only cost retries;
                // the list order then follows the set's iteration order, not the drawing order.
                int num = random.nextInt(all.size());
                list.add(num);
            }
            for (int num : list) {
                QuestionData questionData = all.get(num);
                pkDataList.add(questionData);
            }

            // The quiz reaches initPk only through the ad's fail or close callback, or directly
            // when no ad is shown, so the intro never overlaps the ad.
            if (CApplication.getInstance().isShowAd("插屏")){
                    InterstitialAdUtil.getInstance().loadAd(this,"插屏", new InterstitialAdListener() {
                        @Override
                        public void adLoaded() {
                            InterstitialAdUtil.getInstance().showInterstitialFullAd();
                        }

                        @Override
                        public void adLoadFail() {
                            initPk();
                        }

                        @Override
                        public void adClose() {
                            initPk();
                        }
                    });
            }else {
                initPk();
            }

        } else {
            ToastUtil.showShortToast("未获取到题库，请重新启应用获取");
            finish();
        }

    }
    /**
     * The intro dialog stays up until the intro track's completion callback in playMusic dismisses
     * it and starts the quiz.
     */
    private void initPk(){
        //播放枪战音乐
        playMusic("https://media.example/2024/11/5840f27a1bd2468cadc1d926b2eeb648.MP3");
        dialog=new PkDialog(PkActivity.this);
        dialog.show();
        initView();
    }
    @Override
    protected void setClick() {
        //点击答题
        btnEnterAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏答题钮
                btnEnterAnswer.setVisibility(View.GONE);
                String answer="";
                //判断对错分数，显示答案解析
                for (Option option:optionList
                ) {
                   // An empty isSelect string means the option is unchecked; each checked option
                   // is marked right or wrong and its letter is appended in list order, so
                   // checking A, B and D yields "ABD".
                   if (!option.getIsSelect().isEmpty()){
                       if (questionData.getAnswer().contains(option.getOption())){
                           option.setIsResult("正确");
                       }else {
                           option.setIsResult("错误");
                       }
                       if (answer.isEmpty()){
                           answer=option.getOption();
                       }else {
                           answer=answer+option.getOption();
                       }

                   }else {
                       // Unchecked options that are part of the answer are marked selected so that
                       // the correct choices become visible.
                       if (questionData.getAnswer().contains(option.getOption())){
                           option.setIsSelect("1");
                       }
                   }
                }
                // Multi-choice counts as correct only on an exact string match, so for answer
                // "ABD", checking only "AB" loses 10 points.
                if(answer.equals(questionData.getAnswer())){
                    questionData.setResult("正确");
                    right=right+1;
                    userScore=userScore+10;
                }else {
                    error=error+1;
                    questionData.setResult("错误");
                    userScore=userScore-10;
                }
                tvScore.setText(userScore+"");
                // Positions 0 to 8 move to the next question; answering position 9, the tenth
                // question, ends the game.
                if (questionPosition<9){
                    questionPosition=questionPosition+1;
                    setQuestionData();
                }else {
                    toInfo();
                    destroyRunnables();
                }
                time=100;
                // The robot's delay is redrawn in 1..answerTime for each new question, so the
                // robot cannot reuse time left over from the previous one.
                robotTime=random.nextInt(answerTime)+1;
            }
        });
    }

    @Override
    protected boolean isShowAd() {
        if (CApplication.getInstance().isShowAd("开屏")){
            return true;

        }
        return false;
    }
    private void playMusic(String url) {
        // 设置网络音频文件路径
        // 初始化并配置MediaPlayer

        try {
            // Each call creates a new player in the shared field, both for the intro track and for
            // the warning track started by the countdown.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync(); // 准备播放（异步操作）
            // 准备完成后开始播放
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // 播放完成时释放MediaPlayer
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The player is released once playback ends; the type flag makes sure only the
                    // first completion, of the intro track, dismisses the dialog and starts the
                    // quiz.
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer=null;
                    }
                    if (type==0){
                        //开始答题，关闭枪战弹窗
                        type=1;
                        dialog.dismiss();
                        // The question must be loaded before the loops start, because the robot
                        // loop may advance questionPosition.
                        setQuestionData();
                        initTime();
                        initRobot();
                    }

                }
            });

            // 设置错误监听器
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // 处理播放错误，如网络问题、文件格式不支持等
                    return false; // 返回false时会调用onCompletion，照常开始答题
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    private void initView() {
         // The animation runs 0 to 1 alpha over 500 ms, repeating forever in reverse, which makes
         // the mask pulse.
         fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(500); // 设置动画持续时间
        fadeInAnimation.setRepeatCount(Animation.INFINITE);
        fadeInAnimation.setRepeatMode(Animation.REVERSE);
        view.setAnimation(fadeInAnimation);
    }
    //用户答题倒计时10s，剩余5s时显示闪烁遮罩

    private void initTime(){
        handlerTime = new Handler();
        // 定义一个每100毫秒自减的Runnable
         runnableTime = new Runnable() {
            @Override
            public void run() {
                // Displayed seconds are time/10+1, so time 99 shows 10 and time 50 shows 6; at 0
                // the counter wraps to 100 without advancing the question.
                time=time-1;
                if (time==0){
                    time=100;
                    tvTime.setText(""+(time/10+1));
                }else {
                    tvTime.setText(""+(time/10+1));

                }
                // At 5 seconds or fewer the warning track and mask start once, guarded by the
                // mask's visibility; after a reset above 50, the mask is hidden again and the
                // player is released.
                if (time<=50){
                    //枪战音乐，遮罩层

                    if (view.getVisibility()==View.GONE){
                        playMusic("https://media.example/2024/11/d9f68d74f102471da450492c97dc6180.mp3");
                        view.setVisibility(View.VISIBLE);
                        fadeInAnimation.start();

                    }
                }else {
                    if (view.getVisibility()==View.VISIBLE){
                        if (mediaPlayer!=null){
                            mediaPlayer.release();
                        }
                        view.setVisibility(View.GONE);
                        fadeInAnimation.cancel();
                    }
                }
                //未答完10题时继续计时
                if (questionPosition<10){
                    // 继续安排下一次TextView的自减
                    handlerTime.postDelayed(this, 100);
                }

            }
        };
        // 开始执行TextView的自减
        handlerTime.postDelayed(runnableTime, 100);
    }
    //机器人自动答题，1-answerTime秒，分数+10
    private void initRobot(){
        // The robot loop ticks once a second; a delay of n fires on tick n+1, so robotTime 3 makes
        // the robot answer after about 4 seconds unless the user answers first.
        robotTime=random.nextInt(answerTime)+1;
        handlerRobot = new Handler();
        // 定义一个每秒自减的Runnable
        runnableRobot = new Runnable() {
            @Override
            public void run() {
                Log.e("time",robotTime+"");
                // When the robot answers first, the user's countdown resets as well, and the
                // user's score does not change for that question.
                if (robotTime==0){
                    robotTime=random.nextInt(answerTime)+1;
                    time=100;
                    robotScore=robotScore+10;
                    tvRobotScore.setText(robotScore+"");
                    if (questionPosition<9){
                        questionPosition=questionPosition+1;
                        setQuestionData();
                    }else if(questionPosition==9){
                        questionPosition=questionPosition+1;
                        toInfo();
                        destroyRunnables();
                    }

                }else {
                    robotTime=robotTime-1;
                }
                if (questionPosition<10){
                    // 继续安排下一次TextView的自减
                    handlerRobot.postDelayed(this, 1000);
                }

            }
        };
        // 开始执行TextView的自减
        handlerRobot.postDelayed(runnableRobot, 1000);
    }
    /**
     * Builds the options for the question at questionPosition; type 1 and type 3 use the four
     * stored options, while type 2 uses fixed true/false labels. Only type 3 shows the confirm
     * button.
     */
    private void setQuestionData() {

        tvQuestionNum.setText("第"+(questionPosition+1)+"题/共10题");
        QuestionData questionData = pkDataList.get(questionPosition);
        String question = questionData.getQuestion();
        List<Option> optionList=new ArrayList<>();
        int questionType = questionData.getQuestionType();
        switch (questionType) {
            case 1:
                btnEnterAnswer.setVisibility(View.GONE);
                setQuestionTitle(question,R.mipmap.icon_single_choice_bg);
                optionList.add(getOption("A",questionData.getOption1(),questionData.getQuestionNum()+""));
                optionList.add(getOption("B",questionData.getOption2(),questionData.getQuestionNum()+""));
                optionList.add(getOption("C",questionData.getOption3(),questionData.getQuestionNum()+""));
                optionList.add(getOption("D",questionData.getOption4(),questionData.getQuestionNum()+""));
                break;
            case 2:
                btnEnterAnswer.setVisibility(View.GONE);
                setQuestionTitle(question,R.mipmap.icon_question_type_2);
                optionList.add(getOption("A","对",questionData.getQuestionNum()+""));
                optionList.add(getOption("B","错",questionData.getQuestionNum()+""));
                break;
            case 3:
                btnEnterAnswer.setVisibility(View.VISIBLE);
                setQuestionTitle(question,R.mipmap.icon_question_type_3_bg);

                optionList.add(getOption("A",questionData.getOption1(),questionData.getQuestionNum()+""));
                optionList.add(getOption("B",questionData.getOption2(),questionData.getQuestionNum()+""));
                optionList.add(getOption("C",questionData.getOption3(),questionData.getQuestionNum()+""));
                optionList.add(getOption("D",questionData.getOption4(),questionData.getQuestionNum()+""));
                break;
        }
        // With no picture, resource 0 clears the image left over from the previous question.
        if (questionData.getPic()==null||questionData.getPic().isEmpty()){
            imgQuestion.setImageResource(0);
        }else {
            ImageLoaderManager.loadImage(mContext, questionData.getPic(), imgQuestion);
        }
        initAdapter(questionData,optionList);
    }

    private void initAdapter(QuestionData questionData, List<Option> optionList) {
        // A null question or option list ends the screen with the same toast as an empty question
        // bank.
        if (!(questionData == null || optionList == null)) {
            this.optionList = optionList;
            this.questionData = questionData;
            //显示选项列表
            PkAdapter pkAdapter=new PkAdapter(optionList);
            rvList.setLayoutManager(new LinearLayoutManager(mContext));
            rvList.setAdapter(pkAdapter);
            //监听
            pkAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Multi-choice clicks only toggle the checkmark, and scoring waits for the
                    // confirm button; other types are scored on the first click.
                    if (questionData.getQuestionType()==3){
                        if (optionList.get(position).getIsSelect().isEmpty()){
                            optionList.get(position).setIsSelect("1");
                        }else {
                            optionList.get(position).setIsSelect("");
                        }
                    }else {
                        optionList.get(position).setIsSelect("1");
                        // The clicked option letter must equal the stored answer exactly, for
                        // example "B" for a true/false question answered with the second option.
                        if (optionList.get(position).getOption().equals(questionData.getAnswer())){
                            optionList.get(position).setIsResult("正确");
                            userScore=userScore+10;
                            right=right+1;
                        }else {
                            optionList.get(position).setIsResult("错误");
                            userScore=userScore-10;
                            error=error+1;
                        }
                        tvScore.setText(userScore+"");
                        if (questionPosition<9){
                            questionPosition=questionPosition+1;
                            setQuestionData();
                        }else {
                            toInfo();
                            destroyRunnables();
                        }
                        time=100;
                        robotTime=random.nextInt(answerTime)+1;
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            ToastUtil.showShortToast("未获取到题库，请重新启应用获取");
            finish();
        }

    }
    /**
     * Hands the final tallies to PkInfoActivity and finishes, so the back stack does not return to
     * a finished quiz.
     */
    private void toInfo(){
        Bundle bundle=new Bundle();
        bundle.putInt("userScore",userScore);
        bundle.putInt("robotScore",robotScore);
        bundle.putInt("right",right);
        bundle.putInt("error",error);
        toClass(PkInfoActivity.class,bundle);
        finish();
    }
    /**
     * Creates an option with empty result and selection strings, which the click and confirm
     * handlers read as "not yet answered".
     */
    private Option getOption(String option,String optionMessage,String questionNum){
        Option option1=new Option();
        option1.setOption(option);
        option1.setOptionMessage(optionMessage);
        option1.setIsResult("");
        option1.setIsSelect("");
        option1.setQuestionNum(questionNum);
        return option1;
    }
    private void setQuestionTitle(String questionTitle,int iconId) {
        //在题目前添加图标
        String questionName = "   " + (questionPosition + 1) + "、" + questionTitle;
        SpannableString spannable = new SpannableString(questionName);
        Drawable drawable = getResources().getDrawable(iconId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        spannable.setSpan(imageSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTitle.setText(spannable);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both loops are stopped and any player still held is released, so no callback touches
        // views after destruction.
        destroyRunnables();
        if (mediaPlayer!=null){
            mediaPlayer.release();
        }

    }

    private void destroyRunnables() {
        // 如果不再需要，清理Handler以避免内存泄漏
        if (handlerTime!=null){
            handlerTime.removeCallbacks(runnableTime);
        }
        if (handlerRobot!=null){
            handlerRobot.removeCallbacks(runnableRobot);
        }
    }

    /**
     * Returns the same key that isShowAd checks, for use by the base activity.
     */
    @Override
    protected String getScenarioId() {
        return "开屏";
    }

    @Override
    protected String getPlacementId() {
        return "开屏";
    }
}
