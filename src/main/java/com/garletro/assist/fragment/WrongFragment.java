/*
 * Shows one WrongData question: a title with a type icon, an optional image, the options in a
 * RecyclerView, and the answer panel `llAnswer`. initFragmentData rebuilds the options from the
 * saved `optionString` JSON when the question was already answered, which locks it and shows the
 * panel. Otherwise it builds fresh options by question type. Types 1 and 2 are graded on the first
 * tap. Type 3 toggles selections and is graded by the enter button. Grading writes the result, the
 * chosen letters and the serialized options back into `questionData`, and reports 1 (correct) or 2
 * (wrong) to `listener`. `status` together with the "isShowAnswer" preference decides whether the
 * panel is shown.
 */
package com.garletro.assist.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.garletro.assist.model.WrongData;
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

public class WrongFragment extends BaseFragment {
    private LinearLayout llAnswer;
    private TextView tvTitle;
    private Button btnEnterAnswer;
    private RecyclerView rvList;
    private TextView tvExplanation;
    private TextView tvAnswer;
    private TextView tvChooseAnswer;
    private ImageView imgQuestion;
    /**
     * Grading mutates this object in place, so the caller that passed it in holds the same updated
     * instance.
     */
    private WrongData questionData;
    private List<Option> optionList;
    private OptionAdapter optionAdapter;
    private SetAnswerListener listener;
    private int sizeType = 0;
    /**
     * 0 while unanswered. It becomes 1 when grading happens or when saved options are loaded, and
     * setUserVisibleHint and setShowAnswer read it to decide the panel's visibility.
     */
    private int status;

    public WrongFragment() {
    }

    /**
     * The values are kept only in fields, not in arguments, so a rebuilt instance has null
     * `questionData` and is removed in onCreate.
     */
    public WrongFragment(WrongData questionData, int sizeType, SetAnswerListener listener) {
        this.questionData = questionData;
        this.listener = listener;
        this.sizeType = sizeType;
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
    protected void initView() {
        llAnswer = fvbi(R.id.ll_answer);
        tvTitle = fvbi(R.id.tv_answer_title);
        imgQuestion = fvbi(R.id.img_question_image);
        rvList = fvbi(R.id.rv_list);
        tvExplanation = fvbi(R.id.tv_question_explanation);
        tvAnswer = fvbi(R.id.tv_question_answer);
        tvChooseAnswer = fvbi(R.id.tv_choose_answer);
        btnEnterAnswer = fvbi(R.id.btn_enter_answer);
    }

    @Override
    protected void initData() {

        // Both initData and setUserVisibleHint call this method. The empty-title guard inside it
        // turns every call after the first build into a no-op.
        initFragmentData();
    }

    @Override
    protected void initClick() {
        btnEnterAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Grades a type 3 question. Marking status 1 and hiding the button makes the
                // grading happen only once.
                status = 1;

                btnEnterAnswer.setVisibility(View.GONE);
                String answer = "";
                // Each selected option is marked correct if its letter appears in the answer,
                // otherwise wrong, and its letter is appended to `answer` in list order.
                // Unselected options that belong to the answer are set selected, so they appear
                // chosen afterwards. Example: answer "AC" with A and B picked gives A correct, B
                // wrong, C selected, and `answer` equal to "AB".
                for (Option option : optionList) {
                    if (!option.getIsSelect().isEmpty()) {
                        // 设置结果正确错误
                        if (questionData.getAnswer().contains(option.getOption())) {
                            option.setIsResult("正确");
                        } else {
                            option.setIsResult("错误");
                        }
                        if (answer.isEmpty()) {
                            answer = option.getOption();
                        } else {
                            answer += option.getOption();
                        }
                    } else {
                        if (questionData.getAnswer().contains(option.getOption())) {
                            option.setIsSelect("1");
                        }
                    }
                }
                // 使用已选中进行判断
                tvChooseAnswer.setText(answer);
                // This is an exact string comparison, so "AB" against "AC" gives wrong and
                // setResult(2). Only the letters A and C, in that order, would match "AC".
                if (answer.equals(questionData.getAnswer())) {
                    questionData.setResult("正确");
                    listener.setResult(1);
                } else {
                    questionData.setResult("错误");
                    listener.setResult(2);
                }
                // Saving the serialized options makes the next build take the saved-options branch
                // and show this answered state.
                questionData.setOptionString(new Gson().toJson(optionList));
                questionData.setAnswerResult(answer);

                llAnswer.setVisibility(View.VISIBLE);
                optionAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_answer;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // `llAnswer` is null before initView, so a visibility change that arrives earlier is
        // ignored. The preference shows the panel regardless of status; otherwise it shows only
        // once answered.
        if (isVisibleToUser) {
            // 是否显示答案
            if (llAnswer != null) {
                boolean isShowAnswer = (boolean) SPUtils.getParam("isShowAnswer", false);
                if (isShowAnswer) {
                    llAnswer.setVisibility(View.VISIBLE);
                } else {
                    if (status == 0) {
                        llAnswer.setVisibility(View.GONE);
                    } else {
                        llAnswer.setVisibility(View.VISIBLE);
                    }
                }

                initFragmentData();
            }
        }
    }

    private void initFragmentData() {
        if (questionData != null) {
            // The title is empty only before the first build, so options and the adapter are
            // created once per view.
            if (tvTitle.getText().toString().isEmpty()) {
                // The enter button is shown only for type 3. The saved-options branch below hides
                // it again.
                if (questionData.getQuestionType() == 3) {
                    btnEnterAnswer.setVisibility(View.VISIBLE);
                } else {
                    btnEnterAnswer.setVisibility(View.GONE);
                }
                // 解析
                if (questionData.getExplanation() != null) {
                    tvExplanation.setText(Html.fromHtml(questionData.getExplanation()));
                }
                tvAnswer.setText(questionData.getAnswer());
                tvChooseAnswer.setText(questionData.getAnswerResult());

                // 创建选项
                String questionTitle = questionData.getQuestion();
                optionList = new ArrayList<>();
                // 有选择答案选项
                String optionString = questionData.getOptionString();
                // Stored options mean the question was already answered, so the button is hidden
                // and the panel is shown.
                if (optionString != null && !"".equals(optionString)) {
                    btnEnterAnswer.setVisibility(View.GONE);
                    status = 1;
                    llAnswer.setVisibility(View.VISIBLE);
                    switch (questionData.getQuestionType()) {
                        case 1: {
                            // 单项选择题
                            setQuestionTitle(questionTitle, R.mipmap.icon_single_choice_bg);
                            break;
                        }
                        case 2: {
                            // 判断题
                            setQuestionTitle(questionTitle, R.mipmap.icon_question_type_2);
                            break;
                        }
                        case 3: {
                            // 不定项选择题
                            setQuestionTitle(questionTitle, R.mipmap.icon_question_type_3_bg);
                            break;
                        }
                        default: {
                            break;
                        }
                    }

                    // getString throws when "option", "isSelect", "isResult" or "questionNum" is
                    // missing, and that error is rethrown as a RuntimeException. A missing
                    // "optionMessage" becomes an empty string.
                    try {
                        JSONArray array = new JSONArray(optionString);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            Option option = new Option();
                            option.setOption(object.getString("option"));
                            option.setOptionMessage(object.optString("optionMessage"));
                            option.setIsSelect(object.getString("isSelect"));
                            option.setIsResult(object.getString("isResult"));
                            option.setQuestionNum(object.getString("questionNum"));
                            optionList.add(option);
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    // For an unanswered question the panel is forced visible only when the
                    // preference is on; otherwise its current visibility is kept.
                    if (llAnswer != null && (boolean) SPUtils.getParam("isShowAnswer", false)) {
                        llAnswer.setVisibility(View.VISIBLE);
                    }
                    switch (questionData.getQuestionType()) {
                        case 1: {
                            // 单项选择题
                            setQuestionTitle(questionTitle, R.mipmap.icon_single_choice_bg);
                            // Appending "" turns the question number into the String that
                            // getOption expects.
                            optionList.add(getOption("A", questionData.getOption1(), questionData.getQuestionNum() + ""));
                            optionList.add(getOption("B", questionData.getOption2(), questionData.getQuestionNum() + ""));
                            optionList.add(getOption("C", questionData.getOption3(), questionData.getQuestionNum() + ""));
                            optionList.add(getOption("D", questionData.getOption4(), questionData.getQuestionNum() + ""));
                            break;
                        }
                        case 2: {
                            // 判断题
                            setQuestionTitle(questionTitle, R.mipmap.icon_question_type_2);
                            // True/false questions get two fixed options, A and B, regardless of
                            // the option fields.
                            optionList.add(getOption("A", "对", questionData.getQuestionNum() + ""));
                            optionList.add(getOption("B", "错", questionData.getQuestionNum() + ""));
                            break;
                        }
                        case 3: {
                            // 不定项选择题
                            setQuestionTitle(questionTitle, R.mipmap.icon_question_type_3_bg);
                            optionList.add(getOption("A", questionData.getOption1(), questionData.getQuestionNum() + ""));
                            optionList.add(getOption("B", questionData.getOption2(), questionData.getQuestionNum() + ""));
                            optionList.add(getOption("C", questionData.getOption3(), questionData.getQuestionNum() + ""));
                            optionList.add(getOption("D", questionData.getOption4(), questionData.getQuestionNum() + ""));
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }

                // The image is loaded only when the pic string is non-null and non-empty;
                // otherwise imgQuestion is left as it is.
                if (questionData.getPic() != null && !questionData.getPic().isEmpty()) {
                    ImageLoaderManager.loadImage(mContext, questionData.getPic(), imgQuestion);
                }

                initAdapter();
            }
        }
    }

    /**
     * Type 0 follows `status`, hiding the panel until the question is answered. Any other value
     * always shows it. The method needs `llAnswer` set, so it must run after initView.
     */
    public void setShowAnswer(int type) {
        if (type == 0) {
            if (this.status == 0) {
                llAnswer.setVisibility(View.GONE);
            } else {
                llAnswer.setVisibility(View.VISIBLE);
            }
        } else {
            llAnswer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A new adapter is bound over the current `optionList`, and the item clicks edit that same
     * list.
     */
    private void initAdapter() {
        optionAdapter = new OptionAdapter(optionList);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(optionAdapter);
        optionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // For type 3, while the panel is hidden, a tap toggles isSelect between "1" and
                // "". Grading waits for the enter button. Once the panel is visible, including
                // when the preference shows it, taps change nothing.
                if (questionData.getQuestionType() == 3) {
                    if (llAnswer.getVisibility() != View.VISIBLE) {
                        if (optionList.get(position).getIsSelect().isEmpty()) {
                            optionList.get(position).setIsSelect("1");
                        } else {
                            optionList.get(position).setIsSelect("");
                        }
                    }
                } else {
                    // The first tap grades at once and makes the panel visible, so later taps are
                    // ignored. Example: answer "B" with a tap on A marks A wrong, stores "A" as
                    // the answer result and calls setResult(2).
                    if (llAnswer.getVisibility() != View.VISIBLE) {
                        status = 1;
                        llAnswer.setVisibility(View.VISIBLE);
                        optionList.get(position).setIsSelect("1");
                        tvChooseAnswer.setText(optionList.get(position).getOption());
                        if (optionList.get(position).getOption().equals(questionData.getAnswer())) {
                            optionList.get(position).setIsResult("正确");
                            questionData.setResult("正确");
                            listener.setResult(1);
                        } else {
                            optionList.get(position).setIsResult("错误");
                            questionData.setResult("错误");
                            listener.setResult(2);
                        }
                        questionData.setAnswerResult(optionList.get(position).getOption());
                        // 更新本地数据
                        questionData.setOptionString(new Gson().toJson(optionList));
                    }
                }
                // The list is redrawn after every tap, so type 3 toggles show immediately.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds a fresh option with empty isSelect and isResult. The empty string is what the isEmpty
     * checks treat as not selected.
     */
    private Option getOption(String optionLabel, String message, String questionNumber) {
        Option option = new Option();
        option.setOption(optionLabel);
        option.setOptionMessage(message);
        option.setIsResult("");
        option.setIsSelect("");
        option.setQuestionNum(questionNumber);
        return option;
    }

    private void setQuestionTitle(String questionTitle, int resId) {
        // The title gets three leading spaces. The span covers indices 0 to 2 with the end
        // excluded, so the icon replaces the first two spaces and the third space separates the
        // icon from the text.
        SpannableString spannableString = new SpannableString("   " + questionTitle);
        Drawable drawable = getResources().getDrawable(resId);
        // An ImageSpan sizes itself from the drawable's bounds, so the bounds are set to the
        // drawable's intrinsic width and height before use.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTitle.setText(spannableString);
    }
}
