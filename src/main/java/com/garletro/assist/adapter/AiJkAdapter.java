/*
 * Renders a chat-style quiz conversation in which each AIJkData item's type picks one of five
 * layouts. These are AI text, user text, a question card, the user's answer with a verdict, and
 * the correct answer with its explanation. Items are added by the append methods, each adding one
 * item to the end and refreshing the whole list. An AI reply can arrive in pieces: createAiData
 * adds a placeholder, and setAiData appends each piece to the last item. User avatars are read
 * from the headimgurl preference on every bind.
 */
package com.garletro.assist.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garletro.assist.R;
import com.garletro.assist.model.AIJkData;
import com.garletro.assist.model.QuestionData;
import com.calbevik.common.util.ImageLoaderManager;
import com.calbevik.common.util.SPUtils;

import java.util.List;

public class AiJkAdapter extends BaseMultiItemQuickAdapter<AIJkData, BaseViewHolder> {
    public AiJkAdapter(List<AIJkData> data) {
        super(data);
        // These type numbers must match the ones the append methods set on each item.
        addItemType(1,R.layout.item_ai_text_layout);
        addItemType(2,R.layout.item_ai_user_text_layout);
        addItemType(3,R.layout.item_ai_question_data_layout);
        addItemType(4,R.layout.item_ai_answer_data_layout);
        addItemType(5,R.layout.item_ai_answer_error_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, AIJkData item) {
        switch (item.getItemType()){
            case 1:
                holder.setText(R.id.tv_ai,item.getContent());
                break;
            case 2:
                holder.setText(R.id.tv_user_content,item.getContent());
                ImageView imgUser = holder.getView(R.id.img_user);
                // An empty headimgurl loads nothing, the value "1" selects the bundled default
                // avatar, and any other value is loaded as an image address.
                if(!SPUtils.getParam("headimgurl","").toString().isEmpty()){
                    if(SPUtils.getParam("headimgurl","").toString().equals("1")){
                        ImageLoaderManager.loadCircleImage(getContext(),R.mipmap.icon_user_bg,imgUser);
                    }else {
                        ImageLoaderManager.loadCircleImage(getContext(),SPUtils.getParam("headimgurl","").toString(),imgUser);
                    }
                }
                break;
            case 3:
                TextView tvQuestion = holder.getView(R.id.tv_quesion_title);
                ImageView imgQuestion = holder.getView(R.id.img_question_image);
                LinearLayout llOption = holder.getView(R.id.ll_question_option);
                // Holders are recycled, so earlier option rows are removed first; without this,
                // options from previous binds would pile up.
                llOption.removeAllViews();
                QuestionData questionData = item.getQuestionData();
                String question = questionData.getQuestion();
                // A null or empty pic hides the image view, so a recycled holder does not keep
                // showing a picture.
                if(questionData.getPic()!=null&&!questionData.getPic().isEmpty()){
                    ImageLoaderManager.loadImage(getContext(),questionData.getPic(),imgQuestion);
                    imgQuestion.setVisibility(View.VISIBLE);
                }else {
                    imgQuestion.setVisibility(View.GONE);
                }
                // Type 2 is true/false with two fixed options; types 1 and 3 show four stored
                // options and differ only in the title icon; any other type sets no title and adds
                // no options.
                switch (item.getQuestionData().getQuestionType()){
                    case 1:
                        setQuestionTitle(question,R.mipmap.icon_single_choice_bg,tvQuestion);
                        initOptions(llOption,"A",questionData.getOption1());
                        initOptions(llOption,"B",questionData.getOption2());
                        initOptions(llOption,"C",questionData.getOption3());
                        initOptions(llOption,"D",questionData.getOption4());
                        break;
                    case 2:
                        setQuestionTitle(question,R.mipmap.icon_question_type_2,tvQuestion);
                        initOptions(llOption,"A","对");
                        initOptions(llOption,"B","错");
                        break;
                    case 3:
                        setQuestionTitle(question,R.mipmap.icon_question_type_3_bg,tvQuestion);
                        initOptions(llOption,"A",questionData.getOption1());
                        initOptions(llOption,"B",questionData.getOption2());
                        initOptions(llOption,"C",questionData.getOption3());
                        initOptions(llOption,"D",questionData.getOption4());
                        break;
                }

                break;
            case 4:
                holder.setText(R.id.tv_user_content,item.getContent());
                ImageView imgUser1 = holder.getView(R.id.img_user);
                if(!SPUtils.getParam("headimgurl","").toString().isEmpty()){
                    if(SPUtils.getParam("headimgurl","").toString().equals("1")){
                        ImageLoaderManager.loadCircleImage(getContext(),R.mipmap.icon_user_bg,imgUser1);
                    }else {
                        ImageLoaderManager.loadCircleImage(getContext(),SPUtils.getParam("headimgurl","").toString(),imgUser1);
                    }
                }
                // The verdict picks a green or red bubble with matching text and icon.
                if(item.isRight()){
                    holder.setBackgroundResource(R.id.ll_user_answer,R.drawable.tv_ai_user_green_bg);
                    holder.setText(R.id.tv_answer_result,"恭喜你，答对啦");
                    holder.setImageResource(R.id.img_answer_result,R.mipmap.icon_anwer_right_bg);
                }else {
                    holder.setBackgroundResource(R.id.ll_user_answer,R.drawable.tv_ai_user_red_bg);
                    holder.setText(R.id.tv_answer_result,"答错了，别灰心");
                    holder.setImageResource(R.id.img_answer_result,R.mipmap.icon_anwer_error_bg);
                }
                break;
            case 5:
                QuestionData questionData1 = item.getQuestionData();
                TextView tvTitle = holder.getView(R.id.tv_quesion_title);
                setQuestionTitle("正确答案："+questionData1.getAnswer(),R.mipmap.icon_ai_jiexi_bg,tvTitle);
                // The explanation is stored as HTML and parsed into styled text with
                // Html.fromHtml.
                holder.setText(R.id.tv_quesion_jiexi, Html.fromHtml(questionData1.getExplanation()));
                break;
        }


    }

    /**
     * Inflates one letter-plus-text row and appends it; with no parent passed, the XML root's
     * layout parameters are dropped and LinearLayout applies its defaults.
     */
    private void initOptions(LinearLayout llOption, String letter, String text) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_ai_option_layout, null, false);
        TextView tvOption = view.findViewById(R.id.tv_option);
        TextView tvOptionText = view.findViewById(R.id.tv_option_text);
        tvOption.setText(letter);
        tvOptionText.setText(text);
        llOption.addView(view);
    }

    /**
     * Prefixes three spaces and covers the first two with the icon's ImageSpan, so the third space
     * separates icon from text. For the title "Q" the text is "   Q" and the span covers indices 0
     * and 1. Bounds are set to the intrinsic size because a drawable with unset bounds draws at
     * zero size.
     */
    private void setQuestionTitle(String title, int iconRes, TextView tvQuestion) {
        SpannableString spannableString = new SpannableString("   "+title);
        Drawable icon = getContext().getResources().getDrawable(iconRes);
        icon.setBounds( 0 , 0, icon.getIntrinsicWidth() , icon.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(icon, ImageSpan.ALIGN_BASELINE);
        spannableString.setSpan(imageSpan, 0,  2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvQuestion.setText(spannableString);
    }

    /**
     * Adds the user's message as a type 2 bubble.
     */
    public void createUserData(String data){
        AIJkData aijkData = new AIJkData();
        aijkData.setType(2);
        aijkData.setContent(data);
        getData().add(aijkData);
        notifyDataSetChanged();
    }

    public void createAiData(){
        //开始ai的答复，一进来显示为 思考中
        AIJkData aijkData = new AIJkData();
        aijkData.setType(1);
        aijkData.setContent("思考中");
        getData().add(aijkData);
        notifyDataSetChanged();
    }

    /**
     * Adds a question card; the card's layout is chosen later in convert from the question's own
     * type.
     */
    public void setAiQuestionData(QuestionData questionData) {
        AIJkData aijkData = new AIJkData();
        aijkData.setType(3);
        aijkData.setQuestionData(questionData);
        getData().add(aijkData);
        notifyDataSetChanged();
    }

    public void setUserAnswerData(String answer,boolean isRight) {
        AIJkData aijkData = new AIJkData();
        aijkData.setType(4);
        aijkData.setContent(answer);
        aijkData.setRight(isRight);
        getData().add(aijkData);
        notifyDataSetChanged();
    }

    public void setAijiexi(QuestionData questionData) {
        AIJkData aijkData = new AIJkData();
        aijkData.setType(5);
        aijkData.setQuestionData(questionData);
        getData().add(aijkData);
        notifyDataSetChanged();
    }

    /**
     * Appends a streamed piece to the last item, first dropping the placeholder if it is still
     * there. Example: placeholder, then "Hel", then "lo" gives "Hello". It needs a non-empty list
     * whose last item has non-null content, so createAiData must come first.
     */
    public void setAiData(String result) {
        String content = getData().get(getData().size() - 1).getContent();
        if(content.equals("思考中")){
            content = "";
        }
        content += result;
        getData().get(getData().size()-1).setContent(content);
        notifyDataSetChanged();
    }
}
