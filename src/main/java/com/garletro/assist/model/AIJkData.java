/*
 * One conversation row for a multi-type list adapter. getItemType returns the stored type code,
 * which the adapter uses to choose how the row is shown. Depending on that type, the row uses the
 * text, the question or the right flag.
 */
package com.garletro.assist.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * AI 陪练对话条目
 */
public class AIJkData implements MultiItemEntity {
    //1 AI 文字 2 用户文字 3 题目 4 用户作答 5 解析
    private int type;
    private String content;
    private QuestionData questionData;
    //作答是否正确
    private boolean right;

    @Override
    public int getItemType() {
        // This is 0, which is not one of the listed codes, until setType is called.
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public QuestionData getQuestionData() {
        return questionData;
    }

    public void setQuestionData(QuestionData questionData) {
        this.questionData = questionData;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }
}
