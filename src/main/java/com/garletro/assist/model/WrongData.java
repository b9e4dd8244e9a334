/*
 * Adds a nullable boxed id and a settable righted flag to QuestionData. Only getId and setRighted
 * are exposed.
 */
package com.garletro.assist.model;

/**
 * 错题（存于本地数据库）
 */
public class WrongData extends QuestionData {
    private Long id;
    private boolean isWrong;
    //加入错题的时间
    private long wrongTime;
    //已答对
    private boolean righted;

    public Long getId() {
        return id;
    }

    public void setRighted(boolean righted) {
        this.righted = righted;
    }
}
