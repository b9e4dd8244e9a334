/*
 * Shows one quiz question, builds its option list, grades the user's choice, then reports the
 * result and writes it back onto the QuestionData. initFragmentData fills the title, explanation,
 * answer text, image and options once, and then initAdapter attaches the list and its tap
 * handling. The options come either from a previously saved option JSON string or are freshly
 * built as A–D or two fixed true/false options. Types 1 and 2 are graded on the first tap, while
 * type 3 toggles selections until the submit button grades them. The status field and the answer
 * panel's visibility together decide whether later taps are accepted, and sizeType 0 also runs an
 * update keyed on the question text after grading.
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

public class AnswerFragment extends BaseFragment {

    private LinearLayout llAnswer;
    private TextView tvTitle;
    private ImageView imgQuestion;
    private RecyclerView rvList;
    private TextView tvExplanation;
    private TextView tvAnswer;
    private TextView tvChooseAnswer;
    private Button btnEnterAnswer;

    /**
     * Set only by the three-argument constructor, so null means the fragment came from the
     * no-argument constructor, which onCreate handles by removing itself.
     */
    private QuestionData questionData;
    /**
     * Rebuilt by each run of initFragmentData and handed to the adapter, so the click handlers
     * change the same Option objects the list draws.
     */
    private List<Option> optionList;
    private SetAnswerListener listener;
    private OptionAdapter optionAdapter;
    /**
     * Any other value skips the update call after grading, so results are kept only on the
     * questionData object.
     */
    private int sizeType = 0; //0: answers are saved to the database


    /**
     * 0 until the question is answered, 1 afterwards (set on submit, on a single-choice tap, or
     * when saved options are restored); it keeps the answer panel open even when the show-answer
     * preference is off.
     */
    private int status;

    public AnswerFragment(){
        super();
    }

    /**
     * questionData is both read and changed by this fragment; the listener receives 1 for a
     * correct answer and 2 for a wrong one.
     */
    public AnswerFragment(QuestionData questionData,int sizeType,SetAnswerListener listener){
        super();
        this.questionData = questionData;
        this.listener = listener;
        this.sizeType = sizeType;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment commit runs asynchronously, so lifecycle callbacks may still arrive;
        // initFragmentData therefore checks questionData for null.
        if (questionData == null) {
            //系统重建的页面没有题目和回调，移除它，由宿主重新创建的页面代替
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_answer;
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
        initFragmentData();
    }

    @Override
    protected void initClick() {
        // Submit handler for type 3 questions, the only type that shows this button. One pass over
        // the options grades each selected option by whether the answer contains its label,
        // appends selected labels to result in list order, and flags unselected labels that belong
        // to the answer as selected so they show. Example: answer "AC", user picked A and B; A
        // gets the correct marker, B the wrong marker, C is flagged selected, and result "AB"
        // differs from "AC", so the listener gets 2.
        btnEnterAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = 1;
                btnEnterAnswer.setVisibility(View.GONE);
                String result = "";
                for (Option option : optionList){
                    if (!option.getIsSelect().isEmpty()){
                        if (questionData.getAnswer().contains(option.getOption())){
                            option.setIsResult("正确");
                        }else {
                            option.setIsResult("错误");
                        }

                        if(result.isEmpty()){
                            result = option.getOption();
                        }else {
                            result = result + option.getOption();
                        }
                    } else {
                        if (questionData.getAnswer().contains(option.getOption())){
                            option.setIsSelect("1");
                        }
                    }
                }

                tvChooseAnswer.setText(result);
                // Exact comparison, so a full match requires the stored answer to list its labels
                // in option order, e.g. "ACD" and not "CAD".
                if (result.equals(questionData.getAnswer())) {
                    listener.setResult(1);
                    questionData.setResult("正确");
                } else {
                    listener.setResult(2);
                    questionData.setResult("错误");
                }
                // Serialising the graded options lets initFragmentData restore selections and
                // markers from optionString the next time this question is set up.
                Gson gson = new Gson();
                questionData.setOptionString(gson.toJson(optionList));
                questionData.setAnswerResult(result);
                // The update is keyed on the question text, so any stored row with the same text
                // receives the new option string and result.
                if (sizeType == 0){
                    questionData.updateAll("question = ?" , questionData.getQuestion() +"");
                }
                llAnswer.setVisibility(View.VISIBLE);
                // Redraws the options so the new selection and result markers appear.
                optionAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The host may call this before the view exists, which is why llAnswer is checked for null
     * before any view is touched.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //用户可见时 按设置刷新答案区域的显示
        if (isVisibleToUser) {
            if (llAnswer != null){
                // The stored preference is cast to Boolean, so it has to have been saved as a
                // boolean.
                if ((Boolean) SPUtils.getParam("isShowAnswer",false)) {
                    llAnswer.setVisibility(View.VISIBLE);
                } else {
                    if (status == 0){
                        llAnswer.setVisibility(View.GONE);
                    } else {
                        llAnswer.setVisibility(View.VISIBLE);
                    }
                }
                // Runs after the visibility choice; for a question with saved options it makes the
                // panel visible again, but the title guard means it only does work the first time.
                initFragmentData();
            }
        }
    }

    /**
     * An empty title marks the views as not yet filled; setQuestionTitle always leaves it
     * non-empty (three spaces plus the question), so later calls from initData or
     * setUserVisibleHint return at once. Needs initView to have bound the views.
     */
    private void initFragmentData() {
        if (questionData != null && tvTitle.getText().toString().isEmpty()){
            if (questionData.getQuestionType() == 3){
                // Only type 3 uses the submit button; the other types are graded on tap.
                btnEnterAnswer.setVisibility(View.VISIBLE);
            } else {
                btnEnterAnswer.setVisibility(View.GONE);
            }
            if (questionData.getExplanation() != null){
                // The explanation is parsed as HTML, so its tags are rendered as formatting rather
                // than shown as text.
                tvExplanation.setText(Html.fromHtml(questionData.getExplanation()));
            }
            tvAnswer.setText(questionData.getAnswer());
            tvChooseAnswer.setText(questionData.getAnswerResult());
            String question = questionData.getQuestion();
            optionList = new ArrayList<>();

            String optionString = questionData.getOptionString();
            // A non-empty optionString means the question was graded earlier and its options were
            // saved, so the page opens in answered state with the button hidden and the panel
            // shown.
            if (optionString != null && !"".equals(optionString)) {
                btnEnterAnswer.setVisibility(View.GONE);
                //已经选择过
                status = 1;
                llAnswer.setVisibility(View.VISIBLE);
                switch (questionData.getQuestionType()){
                    case 1:
                        setQuestionTitle(question,R.mipmap.icon_single_choice_bg);
                        break;
                    case 2:
                        setQuestionTitle(question,R.mipmap.icon_question_type_2);
                        break;
                    case 3:
                        setQuestionTitle(question,R.mipmap.icon_question_type_3_bg);
                        break;
                }

                try {
                    // Each element needs option, isSelect, isResult and questionNum, because
                    // getString throws on a missing key; optionMessage falls back to an empty
                    // string through optString. Any parse error is rethrown unchecked.
                    JSONArray jsonArray = new JSONArray(optionString);
                    for (int i=0; i<jsonArray.length(); i++){
                        JSONObject object = jsonArray.getJSONObject(i);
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
                if (llAnswer != null) {
                    // An unanswered question shows the panel here only when the show-answer
                    // preference is on; otherwise its visibility is left as it is.
                    if ((Boolean) SPUtils.getParam("isShowAnswer",false)) {
                        llAnswer.setVisibility(View.VISIBLE);
                    }
                }
                //未操作过
                switch (questionData.getQuestionType()){
                    case 1:
                        setQuestionTitle(question,R.mipmap.icon_single_choice_bg);
                        // Types 1 and 3 map option1 to option4 onto labels A to D, and each option
                        // carries the question number as a string.
                        optionList.add(getOption("A",questionData.getOption1(),questionData.getQuestionNum() + ""));
                        optionList.add(getOption("B",questionData.getOption2(),questionData.getQuestionNum() + ""));
                        optionList.add(getOption("C",questionData.getOption3(),questionData.getQuestionNum() + ""));
                        optionList.add(getOption("D",questionData.getOption4(),questionData.getQuestionNum() + ""));
                        break;
                    case 2:
                        setQuestionTitle(question,R.mipmap.icon_question_type_2);
                        // Type 2 has two fixed options labelled A and B, so its answer is compared
                        // against one of those labels on tap.
                        optionList.add(getOption("A","对",questionData.getQuestionNum() + ""));
                        optionList.add(getOption("B","错",questionData.getQuestionNum() + ""));
                        break;
                    case 3:
                        setQuestionTitle(question,R.mipmap.icon_question_type_3_bg);
                        optionList.add(getOption("A",questionData.getOption1(),questionData.getQuestionNum() + ""));
                        optionList.add(getOption("B",questionData.getOption2(),questionData.getQuestionNum() + ""));
                        optionList.add(getOption("C",questionData.getOption3(),questionData.getQuestionNum() + ""));
                        optionList.add(getOption("D",questionData.getOption4(),questionData.getQuestionNum() + ""));
                        break;
                }
            }

            // The image is loaded only for a non-empty picture value.
            if (questionData.getPic() != null && !questionData.getPic().isEmpty()){
                ImageLoaderManager.loadImage(mContext,questionData.getPic(),imgQuestion);
            }
            // A new adapter and click listener are created on each call, bound to the freshly
            // built optionList.
            initAdapter();
        }
    }

    /**
     * Lets the host switch the answer panel: 0 hides it unless the question is already answered
     * (status 1), any other value shows it. Call it only after initView has bound llAnswer.
     */
    public void setShowAnswer(int type){
        if (type == 0){
            //隐藏
            if (status == 0){
                llAnswer.setVisibility(View.GONE);
            } else {
                llAnswer.setVisibility(View.VISIBLE);
            }
        } else {
            //显示
            llAnswer.setVisibility(View.VISIBLE);
        }
    }

    private void initAdapter() {
        optionAdapter = new OptionAdapter(optionList);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(optionAdapter);
        // Taps take effect only while the answer panel is hidden; once it is visible, because the
        // question was answered or the show-answer preference is on, a tap only redraws the list.
        optionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //多选
                if (questionData.getQuestionType() == 3){
                    // Type 3 toggles the option between selected ("1") and unselected (empty);
                    // grading waits for the submit button.
                    if (llAnswer.getVisibility() != View.VISIBLE){
                        if (optionList.get(position).getIsSelect().isEmpty()) {
                            optionList.get(position).setIsSelect("1");
                        } else {
                            optionList.get(position).setIsSelect("");
                        }
                    }
                } else {
                    //单选
                    if (llAnswer.getVisibility() != View.VISIBLE) {
                        // For types 1 and 2 the first tap answers, and showing the panel is what
                        // blocks further taps. Example: answer "B", a tap on C marks C wrong,
                        // stores "C" as the answer result and sends 2 to the listener.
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
                            listener.setResult(2);
                            questionData.setResult("错误");
                        }
                        questionData.setAnswerResult(optionList.get(position).getOption());
                        Gson gson = new Gson();
                        // Saved so the selection and marker can be restored later; the update
                        // below runs only when sizeType is 0.
                        questionData.setOptionString(gson.toJson(optionList));
                        if (sizeType == 0){
                            questionData.updateAll("question = ?" , questionData.getQuestion() +"");
                        }

                    }
                }
                // Runs on every tap, including ones that changed nothing.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds an unanswered option; empty isSelect and isResult mean not chosen and not graded,
     * which the click handlers test with isEmpty.
     */
    private Option getOption(String optionLabel,String message,String questionNumber) {
        Option option = new Option();
        option.setOption(optionLabel);
        option.setOptionMessage(message);
        option.setIsResult("");
        option.setIsSelect("");
        option.setQuestionNum(questionNumber);
        return option;
    }

    /**
     * Prefixes three spaces and covers the first two with an ImageSpan, so the type icon replaces
     * them and the third space separates it from the text. The bounds must be set to the intrinsic
     * size because ImageSpan draws the drawable within its bounds, which are empty by default.
     */
    private void setQuestionTitle(String question, int resId){
        SpannableString spannableString = new SpannableString("   " + question);
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        spannableString.setSpan(imageSpan, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTitle.setText(spannableString);
    }


}
