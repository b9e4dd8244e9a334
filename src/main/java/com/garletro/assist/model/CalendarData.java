/*
 * LitePal row for one day, recording whether an exam was taken. As a LitePalSupport subclass, its
 * fields are stored as table columns, and examination defaults to 0.
 */
package com.garletro.assist.model;

import org.litepal.crud.LitePalSupport;

/**
 * 考试日历（存于本地数据库）
 */
public class CalendarData extends LitePalSupport {
    //年月，如 2024年05月
    private String date;
    private String day;
    //1 当天考过试
    private int examination;

    public void setDate(String date) {
        this.date = date;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getExamination() {
        return examination;
    }

    public void setExamination(int examination) {
        this.examination = examination;
    }
}
