/*
 * Holds an option label and a selection state. The name is fixed at construction, and setCheck
 * changes the selection afterward.
 */
package com.garletro.assist.model;

/**
 * AI 陪练的选项按钮
 */
public class ABCDData {
    private String name;
    private boolean check;

    public ABCDData(String name, boolean check) {
        this.name = name;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
