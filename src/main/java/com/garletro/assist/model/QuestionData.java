/*
 * One question row stored through LitePal. It is also Serializable, so it can be passed in an
 * Intent or Bundle extra. The question's own fields have only getters; result, optionString and
 * answerResult have setters because they record the user's attempt.
 */
package com.garletro.assist.model;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * 题目（服务器题库，存于本地数据库）
 */
public class QuestionData extends LitePalSupport implements Serializable {
    private String question;
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    //答案，如 A、ABD（判断题 A 对 B 错）
    private String answer;
    //解析（HTML）
    private String explanation;
    private String pic;
    //1 单选 2 判断 3 多选
    private int questionType;
    /**
     * questionNum is an int here, while Option keeps its questionNum as a String, so matching the
     * two needs a conversion.
     */
    private int questionNum;
    //科目 1 或 4
    private int subject;
    //作答结果：正确/错误
    private String result;
    //选项列表 JSON
    private String optionString;
    //所选答案
    private String answerResult;

    public String getQuestion() {
        return question;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public String getAnswer() {
        return answer;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getPic() {
        return pic;
    }

    public int getQuestionType() {
        return questionType;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getOptionString() {
        return optionString;
    }

    /**
     * Because the options are kept as one JSON string, editing parsed Option objects changes
     * nothing in this row until the new JSON is written back with setOptionString.
     */
    public void setOptionString(String optionString) {
        this.optionString = optionString;
    }

    public String getAnswerResult() {
        return answerResult;
    }

    public void setAnswerResult(String answerResult) {
        this.answerResult = answerResult;
    }
}
