/*
 * Shows one exam question: a title prefixed by a question-type icon, an optional picture and a
 * RecyclerView of options. initView must run before initData, because initFragmentData writes into
 * the views it finds. Options are built fresh from the question's fields when no saved option JSON
 * exists; otherwise they are restored from that JSON. setQuestionData(position) handles a tap on
 * an option. For question types other than 3 it judges the answer, notifies the listener and the
 * host activity, and persists the options back into optionString so that the question later
 * reopens in the restored state.
 */
package com.garletro.assist.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garletro.assist.R;
import com.garletro.assist.adapter.RealExamOptionAdapter;
import com.garletro.assist.model.Option;
import com.garletro.assist.model.QuestionData;
import com.garletro.assist.myinterface.SetAnswerListener;
import com.google.gson.Gson;
import com.calbevik.common.base.BaseFragment;
import com.calbevik.common.util.ImageLoaderManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RealExamPicFragment extends BaseFragment {
    private RecyclerView rvList;
    private List<Option> optionList;
    private RealExamOptionAdapter optionAdapter;
    private QuestionData questionData;
    private SetAnswerListener listener;
    /**
     * Set to 1 once the question has been answered, either by a tap or by restoring saved options.
     */
    private int status;
    private ImageView imgQuestion;
    private TextView tvTitle;

    public int answer = 0;

    /**
     * The host activity must implement this, because setQuestionData casts getActivity() to it and
     * sends 1 for a correct answer and 0 for a wrong one.
     */
    public interface FragmentSendMsg {
        void sendMsg(int status);
    }

    /**
     * Leaves questionData null, which onCreate treats as a system-recreated page.
     */
    public RealExamPicFragment() {
        // 默认构造函数
    }

    public RealExamPicFragment(QuestionData questionData, SetAnswerListener listener, int answer) {
        this.questionData = questionData;
        this.listener = listener;
        this.answer = answer;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (questionData == null) {
            //系统重建的页面没有题目和回调，移除它，由宿主重新创建的页面代替
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_real_exam_pic;
    }

    @Override
    protected void initView() {
        rvList = fvbi(R.id.rv_list);
        imgQuestion = fvbi(R.id.img_question_image); // 初始化 imgQuestion
        tvTitle = fvbi(R.id.tv_answer_title); // 初始化 tvTitle
    }

    @Override
    protected void initData() {
        initFragmentData();
    }

    @Override
    protected void initClick() {
    }

    /**
     * A fresh option has empty isResult and isSelect, meaning not yet answered; the type-3 toggle
     * tests for exactly that empty isSelect.
     */
    private Option getOption(String option, String optionMessage, String questionNum) {
        Option option1 = new Option();
        option1.setOption(option);
        option1.setOptionMessage(optionMessage);
        option1.setIsResult("");
        option1.setIsSelect("");
        option1.setQuestionNum(questionNum);
        return option1;
    }

    private void setQuestionTitle(String question, int iconRes) {
        // Three leading spaces: the span covers indices 0 and 1, which the icon replaces, so index
        // 2 stays as a gap. For example, "   Q1" renders as the icon, a space, then "Q1".
        SpannableString spannableString = new SpannableString("   " + question);
        Drawable drawable = getResources().getDrawable(iconRes);
        // ImageSpan draws within the drawable's bounds, so without setBounds the icon would have
        // zero size and not show.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTitle.setText(spannableString);
    }

    private void initFragmentData() {
        if (questionData != null) {
            String question = questionData.getQuestion();
            optionList = new ArrayList<>();
            String optionString = questionData.getOptionString();
            if (optionString == null) {
                // A type outside 1 to 3 leaves the title unset and the option list empty.
                switch (questionData.getQuestionType()) {
                    case 1:
                        setQuestionTitle(question, R.mipmap.icon_single_choice_bg);
                        optionList.add(getOption("A", questionData.getOption1(), questionData.getQuestionNum() + ""));
                        optionList.add(getOption("B", questionData.getOption2(), questionData.getQuestionNum() + ""));
                        optionList.add(getOption("C", questionData.getOption3(), questionData.getQuestionNum() + ""));
                        optionList.add(getOption("D", questionData.getOption4(), questionData.getQuestionNum() + ""));
                        break;
                    case 2:
                        setQuestionTitle(question, R.mipmap.icon_question_type_2);
                        // True/false questions get two fixed options, so the stored answer is
                        // compared against "A" or "B".
                        optionList.add(getOption("A", "对", questionData.getQuestionNum() + ""));
                        optionList.add(getOption("B", "错", questionData.getQuestionNum() + ""));
                        break;
                    case 3:
                        setQuestionTitle(question, R.mipmap.icon_question_type_3_bg);
                        optionList.add(getOption("A", questionData.getOption1(), questionData.getQuestionNum() + ""));
                        optionList.add(getOption("B", questionData.getOption2(), questionData.getQuestionNum() + ""));
                        optionList.add(getOption("C", questionData.getOption3(), questionData.getQuestionNum() + ""));
                        optionList.add(getOption("D", questionData.getOption4(), questionData.getQuestionNum() + ""));
                        break;
                }
            } else {
                // 已作答：从保存的选项 JSON 恢复
                status = 1;
                switch (questionData.getQuestionType()) {
                    case 1:
                        setQuestionTitle(question, R.mipmap.icon_single_choice_bg);
                        break;
                    case 2:
                        setQuestionTitle(question, R.mipmap.icon_question_type_2);
                        break;
                    case 3:
                        setQuestionTitle(question, R.mipmap.icon_question_type_3_bg);
                        break;
                }
                try {
                    // The keys read here must match the field names Gson writes for Option in
                    // setQuestionData. optionMessage falls back to "" when absent, while any other
                    // missing key throws, and that is rethrown unchecked.
                    JSONArray optionArray = new JSONArray(optionString);
                    for (int index = 0; index < optionArray.length(); index++) {
                        JSONObject optionObject = optionArray.getJSONObject(index);
                        Option option = new Option();
                        option.setOption(optionObject.getString("option"));
                        option.setOptionMessage(optionObject.optString("optionMessage"));
                        option.setIsSelect(optionObject.getString("isSelect"));
                        option.setIsResult(optionObject.getString("isResult"));
                        option.setQuestionNum(optionObject.getString("questionNum"));
                        optionList.add(option);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            // The picture loads only for a non-null, non-empty path.
            if (questionData.getPic() != null && !questionData.getPic().isEmpty()) {
                ImageLoaderManager.loadImage(mContext, questionData.getPic(), imgQuestion);
            }

            initAdapter();
        }
    }

    /**
     * Each call builds a new adapter over the current optionList, replacing the previous one.
     */
    public void initAdapter() {
        optionAdapter = new RealExamOptionAdapter(optionList);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(optionAdapter);
    }

    /**
     * position indexes optionList. An out-of-range index, a null listener, or a host activity that
     * does not implement FragmentSendMsg throws, and the catch below then ends the method
     * silently, skipping any later steps such as saving.
     */
    public void setQuestionData(int position) {
        try {
            // Type 3 only toggles the selection between "1" and "": no judging, no listener call
            // and no saving.
            if (questionData.getQuestionType() == 3) {
                if (optionList.get(position).getIsSelect().isEmpty()) {
                    optionList.get(position).setIsSelect("1");
                } else {
                    optionList.get(position).setIsSelect("");
                }
            } else {
                status = 1;
                optionList.get(position).setIsSelect("1");
                // Compares the tapped option letter with the stored answer. For example, tapping
                // "C" when the answer is "C" marks it "正确", and listener and sendMsg both receive
                // 1. Tapping "A" instead marks it "错误", the listener receives 2 and sendMsg
                // receives 0.
                if (optionList.get(position).getOption().equals(questionData.getAnswer())) {
                    optionList.get(position).setIsResult("正确");
                    questionData.setResult("正确");
                    listener.setResult(1);
                    ((FragmentSendMsg) getActivity()).sendMsg(1);
                } else {
                    optionList.get(position).setIsResult("错误");
                    listener.setResult(2);
                    questionData.setResult("错误");
                    ((FragmentSendMsg) getActivity()).sendMsg(0);
                }
                // Stores the chosen letter, then serialises the whole option list so that
                // initFragmentData takes the restore branch next time.
                questionData.setAnswerResult(optionList.get(position).getOption());
                questionData.setOptionString(new Gson().toJson(optionList));
                // Updates the stored rows whose question column equals this question's text, so
                // every row sharing that text receives the same result.
                questionData.updateAll("question = ?", questionData.getQuestion() + "");
            }
            // Both branches end here, so the list redraws the changed selection and result marks.
            optionAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // 捕获异常但不做任何处理
        }
    }

    /**
     * Throws if questionData is null, as on a page recreated through the empty constructor.
     */
    public int getQuestionType() {
        return questionData.getQuestionType();
    }
}
