package com.garletro.assist.myinterface;

public interface SetAnswerListener {
    //1 答对 其他 答错
    void setResult(int result);
}
