/*
 * Shows the detail of one answered exam question, passed in as the "data" extra. It shows the
 * explanation as HTML, the correct answer and the chosen answer, and a title led by an icon for
 * the question type. The option list is rebuilt from the question's stored JSON option string when
 * there is one. Otherwise it is built fresh from the question's own option fields, with empty
 * selection and result flags. The options are then shown in a vertical RecyclerView through
 * OptionAdapter.
 */
package com.garletro.assist.activity;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garletro.assist.R;
import com.garletro.assist.adapter.OptionAdapter;
import com.garletro.assist.model.Option;
import com.garletro.assist.model.QuestionData;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.util.ImageLoaderManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamQuestionInfoActivity extends BaseActivity {
    private ImageView imgQuestion;
    private TextView tvAnswer, tvChooseAnswer, tvTitle, tvExplanation;
    private RecyclerView rvList;
    private OptionAdapter optionAdapter;
    private List<Option> optionList;
    private QuestionData questionData;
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
        return R.layout.activity_exam_question_info;
    }

    @Override
    protected void setView() {
        setBack();
        setTitle("详情");
        tvTitle = (TextView) fvbi(R.id.tv_answer_title);
        imgQuestion = (ImageView) fvbi(R.id.img_question_image);
        rvList = (RecyclerView) fvbi(R.id.rv_list);
        tvExplanation = (TextView) fvbi(R.id.tv_question_explanation);
        tvAnswer = (TextView) fvbi(R.id.tv_question_answer);
        tvChooseAnswer = (TextView) fvbi(R.id.tv_choose_answer);
    }

    @Override
    protected void setData() {
        // The extra is read back as a serialized QuestionData. ExamScoreActivity passes one
        // element of its rebuilt list.
        questionData = (QuestionData) getIntent().getSerializableExtra("data");
        if (questionData != null) {
            if (questionData.getExplanation() != null) {
                // The explanation is stored as HTML markup, so it is parsed rather than shown as
                // raw text.
                tvExplanation.setText(Html.fromHtml(questionData.getExplanation()));
            }
            tvAnswer.setText(questionData.getAnswer());
            tvChooseAnswer.setText(questionData.getAnswerResult());
            String questionTitle = questionData.getQuestion();
            optionList = new ArrayList<>();
            Option option1, option2, option3, option4;
            String optionString = questionData.getOptionString();
            // Sets the title first for question types 1, 2 and 3; any other type leaves the title
            // unset.
            switch (questionData.getQuestionType()) {
                case 1:
                    setQuestionTitle(questionTitle, R.mipmap.icon_single_choice_bg);
                    break;
                case 2:
                    setQuestionTitle(questionTitle, R.mipmap.icon_question_type_2);
                    break;
                case 3:
                    setQuestionTitle(questionTitle, R.mipmap.icon_question_type_3_bg);
                    break;
            }
            // A non-empty optionString is a JSON array of option objects that carry selection and
            // result flags, so the saved answering state is shown.
            if (optionString != null && !optionString.isEmpty()) {
                try {
                    JSONArray array = new JSONArray(optionString);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        Option option = new Option();
                        // getString throws JSONException when a key is missing, so every element
                        // must have all five keys.
                        option.setOption(jsonObject.getString("option"));
                        option.setOptionMessage(jsonObject.getString("optionMessage"));
                        option.setIsSelect(jsonObject.getString("isSelect"));
                        option.setIsResult(jsonObject.getString("isResult"));
                        option.setQuestionNum(jsonObject.getString("questionNum"));
                        optionList.add(option);
                    }
                } catch (JSONException e) {
                    // A malformed option string is rethrown unchecked, ending the activity with a
                    // crash rather than showing a partial list.
                    throw new RuntimeException(e);
                }
            } else {
                // With no saved state, the options are built from the question itself with blank
                // flags, so nothing appears selected or marked.
                switch (questionData.getQuestionType()) {
                    case 1:
                        setQuestionTitle(questionTitle, R.mipmap.icon_single_choice_bg);
                        option1 = getOption("A", questionData.getOption1(), questionData.getQuestionNum() + "");
                        option2 = getOption("B", questionData.getOption2(), questionData.getQuestionNum() + "");
                        option3 = getOption("C", questionData.getOption3(), questionData.getQuestionNum() + "");
                        option4 = getOption("D", questionData.getOption4(), questionData.getQuestionNum() + "");
                        optionList.add(option1);
                        optionList.add(option2);
                        optionList.add(option3);
                        optionList.add(option4);
                        break;
                    case 2:
                        setQuestionTitle(questionTitle, R.mipmap.icon_question_type_2);
                        // Type 2 is a two-choice question whose labels come from constant texts,
                        // not from the question's option fields.
                        option1 = getOption("A", "对", questionData.getQuestionNum() + "");
                        option2 = getOption("B", "错", questionData.getQuestionNum() + "");
                        optionList.add(option1);
                        optionList.add(option2);
                        break;
                    case 3:
                        setQuestionTitle(questionTitle, R.mipmap.icon_question_type_3_bg);
                        option1 = getOption("A", questionData.getOption1(), questionData.getQuestionNum() + "");
                        option2 = getOption("B", questionData.getOption2(), questionData.getQuestionNum() + "");
                        option3 = getOption("C", questionData.getOption3(), questionData.getQuestionNum() + "");
                        option4 = getOption("D", questionData.getOption4(), questionData.getQuestionNum() + "");
                        optionList.add(option1);
                        optionList.add(option2);
                        optionList.add(option3);
                        optionList.add(option4);
                        break;
                }
            }
        }
        // The image is loaded only when a non-empty picture path is present.
        if (questionData.getPic() != null && !questionData.getPic().isEmpty()) {
            ImageLoaderManager.loadImage(mContext, questionData.getPic(), imgQuestion);
        }
        initAdapter();
    }

    @Override
    protected void setClick() {

    }
    /**
     * Builds one option with its label, text and question number, and empty result and selection
     * flags.
     */
    private Option getOption(String optionLabel, String message, String questionNum) {
        Option option = new Option();
        option.setOption(optionLabel);
        option.setOptionMessage(message);
        option.setIsResult("");
        option.setIsSelect("");
        option.setQuestionNum(questionNum);
        return option;
    }
    private void initAdapter() {
        optionAdapter = new OptionAdapter(optionList);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(optionAdapter);
    }
    /**
     * Prefixes three spaces and replaces the first two, indices 0 to 2 exclusive, with the type
     * icon at its own size, leaving one space between the icon and the text.
     */
    private void setQuestionTitle(String title, int res) {
        SpannableString spanStr = new SpannableString("   " + title);
        Drawable drawable = getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        spanStr.setSpan(span, 0, 2, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTitle.setText(spanStr);
    }
}
