/*
 * Plain holder for one answer choice in which every field is a String. isSelect and isResult carry
 * flags as text, not booleans, so callers must compare strings, for example "1".equals(isSelect).
 */
package com.garletro.assist.model;

/**
 * 选项（以 JSON 存于 QuestionData.optionString）
 */
public class Option {
    //A B C D
    private String option;
    /**
     * The display text of the choice, kept separate from its letter in option.
     */
    private String optionMessage;
    //"1" 已选
    private String isSelect;
    //正确/错误
    private String isResult;
    private String questionNum;

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getOptionMessage() {
        return optionMessage;
    }

    public void setOptionMessage(String optionMessage) {
        this.optionMessage = optionMessage;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public String getIsResult() {
        return isResult;
    }

    public void setIsResult(String isResult) {
        this.isResult = isResult;
    }

    public void setQuestionNum(String questionNum) {
        this.questionNum = questionNum;
    }
}
