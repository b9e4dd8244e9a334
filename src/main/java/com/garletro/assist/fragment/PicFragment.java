/*
 * Shows one exam question with an optional image, an options list and a hidden answer panel, and
 * grades the user's choice. Question type 1 is single choice, 2 is true/false and 3 is multiple
 * choice. initFragmentData builds optionList from the saved JSON in optionString when the question
 * was already answered, or else from the option fields of QuestionData; a non-empty tvTitle marks
 * that this setup has already run. Single choice and true/false are graded on the first tap in the
 * adapter listener, while multiple choice toggles selections until btnEnterAnswer grades them.
 * Grading writes result, answerResult and the JSON of optionList back into the shared QuestionData
 * and reports 1 for right or 2 for wrong through SetAnswerListener. status and the visibility of
 * llAnswer record whether the question is answered, and the "isShowAnswer" preference or
 * setShowAnswer can force the panel open.
 */
package com.garletro.assist.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garletro.assist.R;
import com.garletro.assist.adapter.OptionAdapter;
import com.garletro.assist.model.Option;
import com.garletro.assist.model.QuestionData;
import com.garletro.assist.myinterface.SetAnswerListener;
import com.google.gson.Gson;
import com.calbevik.common.base.BaseFragment;
import com.calbevik.common.util.ImageLoaderManager;
import com.calbevik.common.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PicFragment extends BaseFragment {
    private TextView tvTitle;
    private ImageView imgQuestion;
    private RecyclerView rvList;
    private LinearLayout llAnswer;
    private TextView tvExplanation;
    private TextView tvAnswer;
    private TextView tvChooseAnswer;
    /**
     * 0 means not yet answered and 1 means answered; it is set to 1 when grading and when a saved
     * optionString is loaded.
     */
    private int status;
    private OptionAdapter optionAdapter;
    private Button btnEnterAnswer;
    //题目
    private QuestionData questionData;
    private List<Option> optionList;

    private SetAnswerListener listener;
    private int sizeType = 0;

    /**
     * The system calls this constructor when it recreates the page; it leaves questionData and
     * listener null, which onCreate deals with.
     */
    public PicFragment(){

    }

    /**
     * Grading writes into this same QuestionData object, so the host that passed it in sees the
     * result fields change.
     */
    public PicFragment(QuestionData chooseQuestion,int sizeType, SetAnswerListener listener) {
        this.questionData = chooseQuestion;
        this.listener = listener;
        this.sizeType = sizeType;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // questionData is null only after the no-arg constructor, so a page built normally by the
        // host is kept.
        if (questionData == null) {
            //系统重建的页面没有题目和回调，移除它，由宿主重新创建的页面代替
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_pic;
    }

    @Override
    protected void initView() {
        llAnswer = fvbi(R.id.ll_answer);
        //问题
        tvTitle = fvbi(R.id.tv_answer_title);
        //图片
        imgQuestion = fvbi(R.id.img_question_image);
        //列表
        rvList = fvbi(R.id.rv_list);
        //解释
        tvExplanation = fvbi(R.id.tv_question_explanation);
        //正确答案
        tvAnswer = fvbi(R.id.tv_question_answer);
        //自己选择的答案
        tvChooseAnswer = fvbi(R.id.tv_choose_answer);
        //外围确定提交按钮
        btnEnterAnswer = fvbi(R.id.btn_enter_answer);
    }

    @Override
    protected void initData() {
        initFragmentData();
    }

    @Override
    protected void initClick() {
        btnEnterAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = 1;//已经答题了
                btnEnterAnswer.setVisibility(View.GONE);
                //统计几个选项？
                String myAnswer = "";
                // Each selected option is marked right or wrong by whether the answer string
                // contains its letter. Its letter is appended to myAnswer in list order. An
                // unselected option that belongs to the answer gets isSelect "1" and keeps its
                // empty isResult.
                for (Option option : optionList) {
                    //选择了就判断
                    if (!option.getIsSelect().isEmpty()) {
                        // The check is by letter: with the answer "ABD", a selected "B" is right
                        // and a selected "C" is wrong.
                        if (questionData.getAnswer().contains(option.getOption())) {
                            //正确选项
                            option.setIsResult("正确");
                        } else {
                            //不正确
                            option.setIsResult("错误");
                        }
                        if (myAnswer.isEmpty()){
                            myAnswer = option.getOption();
                        }else {
                            myAnswer += option.getOption();
                        }
                    } else {
                        if (questionData.getAnswer().contains(option.getOption())){
                            option.setIsSelect("1");
                        }
                    }
                }
                //然后判断用户选择的结果
                tvChooseAnswer.setText(myAnswer);
                // The whole choice must match the answer exactly: selecting A, B and D gives
                // "ABD", which equals an answer of "ABD". A missing or extra letter gives 2, and
                // selecting nothing gives "".
                if (myAnswer.equals(questionData.getAnswer()) ){
                    listener.setResult(1);
                    questionData.setResult("正确");
                }else {
                    listener.setResult(2);
                    questionData.setResult("错误");
                }
                // The options are saved as JSON with their select and result marks;
                // initFragmentData parses these fields back when the page is rebuilt, so the
                // user's choices reappear.
                questionData.setOptionString(new Gson().toJson(optionList));
                questionData.setAnswerResult(myAnswer);
                llAnswer.setVisibility(View.VISIBLE);
                optionAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // llAnswer is null until initView has run, and visibility hints can arrive before the view
        // exists, so those calls do nothing.
        if (isVisibleToUser && llAnswer != null) {
            //每次切换都要之前的答题情况，数据从入参进来
            if ((boolean) SPUtils.getParam("isShowAnswer", false) ) {
                //手动点击的显示
                llAnswer.setVisibility(View.VISIBLE);
            } else {
                //已经做答显示
                if (status == 0){
                    //没有做答
                    llAnswer.setVisibility(View.GONE);
                }else {
                    //做答完显示
                    llAnswer.setVisibility(View.VISIBLE);
                }
            }
            // After the first setup this call returns without changes, because the title text is
            // already set.
            initFragmentData();
        }

    }


    private void initFragmentData() {
        if (questionData != null) {
            //标题已设置过则不再重复初始化
            if (tvTitle.getText().toString().isEmpty()){
                //先判断一下问题类型
                if (questionData.getQuestionType() == 3){
                    //如果是多选的就显示提交按钮
                    btnEnterAnswer.setVisibility(View.VISIBLE);
                }else {
                    btnEnterAnswer.setVisibility(View.GONE);
                }
                if (questionData.getExplanation() != null) {
                    // The explanation is rendered as HTML; without an explanation the view keeps
                    // its layout text.
                    tvExplanation.setText(Html.fromHtml(questionData.getExplanation()));//解释
                }
                tvAnswer.setText(questionData.getAnswer()); //正确答案
                tvChooseAnswer.setText(questionData.getAnswerResult());//自己选择的答案
                String question = questionData.getQuestion();
                optionList = new ArrayList<>();
                // A non-empty optionString means the question was already answered, so the saved
                // options and result are restored and the submit button stays hidden.
                if (questionData.getOptionString() != null && !"".equals(questionData.getOptionString())) {
                    btnEnterAnswer.setVisibility(View.GONE);
                    //如果有答案，直接解析
                    status = 1;//已经答题了
                    llAnswer.setVisibility(View.VISIBLE);//答案显示
                    switch (questionData.getQuestionType()) {
                        case 1://单选题
                            setQuestionTitle(question, R.mipmap.icon_single_choice_bg);
                            break;
                        case 2://判断题
                            setQuestionTitle(question, R.mipmap.icon_question_type_2);
                            break;
                        case 3://多选题
                            setQuestionTitle(question, R.mipmap.icon_question_type_3_bg);
                            break;
                    }
                    try {
                        // Each entry must carry option, isSelect, isResult and questionNum, or
                        // getString throws and the JSONException is rethrown as RuntimeException;
                        // optString gives "" when optionMessage is missing.
                        JSONArray jsonArray = new JSONArray(questionData.getOptionString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            Option option = new Option();
                            option.setOption(jsonObject.getString("option"));
                            option.setOptionMessage(jsonObject.optString("optionMessage"));
                            option.setIsSelect(jsonObject.getString("isSelect"));
                            option.setIsResult(jsonObject.getString("isResult"));
                            option.setQuestionNum(jsonObject.getString("questionNum"));
                            optionList.add(option);
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    //可能是开启了显示解析
                    if (llAnswer != null){
                        // With this preference on, the answer panel opens even before the user
                        // answers, which also stops further option taps from changing anything.
                        if ((boolean) SPUtils.getParam("isShowAnswer", false) ) {
                            //检查一下状态
                            llAnswer.setVisibility(View.VISIBLE);
                        }
                    }
                    // Type 1 always adds A to C and adds D only when option4 is non-empty; type 2
                    // adds fixed true/false options as A and B; type 3 always adds four. Any other
                    // type adds no options and sets no title, so the next call tries again.
                    switch (questionData.getQuestionType()) {
                        case 1://单选题
                            setQuestionTitle(question, R.mipmap.icon_single_choice_bg);
                            optionList.add(getOption("A", questionData.getOption1(), questionData.getQuestionNum()+""));
                            optionList.add(getOption("B", questionData.getOption2(), questionData.getQuestionNum()+""));
                            optionList.add(getOption("C", questionData.getOption3(), questionData.getQuestionNum()+""));
                            if (questionData.getOption4() != null && !questionData.getOption4().isEmpty()){
                                optionList.add(getOption("D", questionData.getOption4(), questionData.getQuestionNum()+""));
                            }
                            break;
                        case 2://判断题
                            setQuestionTitle(question, R.mipmap.icon_question_type_2);
                            optionList.add(getOption("A", "对", questionData.getQuestionNum()+""));
                            optionList.add(getOption("B", "错", questionData.getQuestionNum()+""));
                            break;
                        case 3://多选题
                            setQuestionTitle(question, R.mipmap.icon_question_type_3_bg);
                            optionList.add(getOption("A", questionData.getOption1(), questionData.getQuestionNum()+""));
                            optionList.add(getOption("B", questionData.getOption2(), questionData.getQuestionNum()+""));
                            optionList.add(getOption("C", questionData.getOption3(), questionData.getQuestionNum()+""));
                            optionList.add(getOption("D", questionData.getOption4(), questionData.getQuestionNum()+""));
                            break;
                    }
                }
                //如果有图设置图
                if (questionData.getPic() != null && !questionData.getPic().isEmpty()) {
                    // The image is shown only when pic is a non-empty string; otherwise the view
                    // is removed from the layout.
                    imgQuestion.setVisibility(View.VISIBLE);
                    ImageLoaderManager.loadImage(mContext, questionData.getPic(), imgQuestion);
                } else {
                    imgQuestion.setVisibility(View.GONE);
                }
                // A new adapter is bound each time setup passes the title check, always over the
                // freshly built optionList.
                initAdapter();
            }
        }
    }

    //父activity设置是否显示
    public void setShowAnswer(int type){
        // A type of 0 makes the panel follow status, and any other value shows it. llAnswer must
        // already exist, so this may only be called after the view is created.
        if (type == 0){
            if (status == 0){
                //没有做答
                llAnswer.setVisibility(View.GONE);
            }else {
                //做答完显示
                llAnswer.setVisibility(View.VISIBLE);
            }
        }else {
            llAnswer.setVisibility(View.VISIBLE);
        }
    }



    private void initAdapter() {
        //适配器
        optionAdapter = new OptionAdapter(optionList);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(optionAdapter);
        //点击选择事件
        optionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                // For multiple choice a tap only toggles isSelect between "1" and "", and only
                // while the panel is hidden; grading waits for btnEnterAnswer.
                if (questionData.getQuestionType() == 3){
                    //多选
                    if (llAnswer.getVisibility() != View.VISIBLE){
                        //选中或取消
                        if (optionList.get(i).getIsSelect().isEmpty()){
                            optionList.get(i).setIsSelect("1");
                        }else {
                            optionList.get(i).setIsSelect("");
                        }
                    }
                }else {
                    //单选或者判断
                    if (llAnswer.getVisibility() != View.VISIBLE){
                        status = 1;//已经答题了
                        llAnswer.setVisibility(View.VISIBLE);
                        optionList.get(i).setIsSelect("1");//表上颜色
                        //答案
                        tvChooseAnswer.setText(optionList.get(i).getOption());

                        // For single choice the answer holds one letter, so tapping B when the
                        // answer is "B" is right.
                        if (optionList.get(i).getOption().equals(questionData.getAnswer())){
                            optionList.get(i).setIsResult("正确");
                            //更改数据
                            questionData.setResult("正确");
                            listener.setResult(1);
                        }else {
                            optionList.get(i).setIsResult("错误");
                            listener.setResult(2);
                            //更改数据
                            questionData.setResult("错误");
                        }
                        questionData.setAnswerResult(optionList.get(i).getOption());
                        questionData.setOptionString(new Gson().toJson(optionList));
                    }
                }
                // The list is redrawn after every tap, including taps that changed nothing.
                adapter.notifyDataSetChanged();
            }
        });
    }


    //动态添加选项
    private Option getOption(String option,String message,String questionNumber){
        // An empty isSelect means "not selected", which the isEmpty checks in the click handlers
        // rely on.
        Option o = new Option();
        o.setOption(option);
        o.setOptionMessage(message);
        o.setIsResult("");
        o.setIsSelect("");
        o.setQuestionNum(questionNumber);
        return o;
    }



    private void setQuestionTitle(String question,int resource){
        // The three leading spaces leave room for the icon: the span covers indices 0 and 1, so
        // the icon replaces two spaces and the third separates it from the question text.
        SpannableString spannableString = new SpannableString("   " + question);
        // 设置图片的bounds
        Drawable drawable = getResources().getDrawable(resource);
        // An ImageSpan draws its drawable within the drawable's bounds, so the bounds are set to
        // its intrinsic size here; without this the icon would have zero size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTitle.setText(spannableString);
    }

}
