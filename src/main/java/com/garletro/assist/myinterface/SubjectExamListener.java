package com.garletro.assist.myinterface;

public interface SubjectExamListener {
    //继续答题
    void cancleListener();

    //确认交卷
    void enterListener();
}
