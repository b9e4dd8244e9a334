package com.garletro.assist.myinterface;

public interface SujectExamListener {
    //继续答题
    void cancleListener();

    //确认交卷
    void enterListener();
}
