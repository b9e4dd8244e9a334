/*
 * A persisted exam record. Extending LitePalSupport lets LitePal store it as a table row with one
 * column per field. Serializable lets it be written with Java serialization, for example into an
 * Intent extra. The counts and score are kept as Strings, so callers must convert them before any
 * arithmetic.
 */
package com.garletro.assist.model;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * 模拟考试记录（存于本地数据库）
 */
public class ExamRecordsData extends LitePalSupport implements Serializable {
    //科目
    private int type;
    /**
     * Under LitePal, field names become column names, so renaming any field changes the stored
     * table.
     */
    private String questionsDoneNum;
    private String incorectQuestionNum;
    private String totalQuestionNum;
    private String score;
    //用时（秒）
    private String time;
    /**
     * date is a String independent of the startTime and endTime longs, and time is stored
     * separately rather than computed from them. Nothing here keeps these values consistent.
     */
    private String date;
    private long startTime;
    private long endTime;
    //题目及作答 JSON
    private String answerResut;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getQuestionsDoneNum() {
        return questionsDoneNum;
    }

    public void setQuestionsDoneNum(String questionsDoneNum) {
        this.questionsDoneNum = questionsDoneNum;
    }

    public String getIncorectQuestionNum() {
        return incorectQuestionNum;
    }

    public void setIncorectQuestionNum(String incorectQuestionNum) {
        this.incorectQuestionNum = incorectQuestionNum;
    }

    public String getTotalQuestionNum() {
        return totalQuestionNum;
    }

    public void setTotalQuestionNum(String totalQuestionNum) {
        this.totalQuestionNum = totalQuestionNum;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getAnswerResut() {
        return answerResut;
    }

    public void setAnswerResut(String answerResut) {
        this.answerResut = answerResut;
    }
}
