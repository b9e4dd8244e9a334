package com.calbevik.common.myinterface;

/** Title-bar back click (BaseActivity.setBack). */
public interface BackListener {
    void backListener();
}
