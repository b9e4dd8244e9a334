/*
 * SubjectExamDialog calls these after it has dismissed itself, one per button.
 */
package com.garletro.assist.myinterface;

public interface SubjectExamListener {
    //继续答题
    void cancelListener();

    //确认交卷
    void enterListener();
}
