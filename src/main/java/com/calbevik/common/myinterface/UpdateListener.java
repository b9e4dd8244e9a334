/*
 * Callback with update, dismiss and exit. OpenVipDialog calls update after closing itself.
 */
package com.calbevik.common.myinterface;

public interface UpdateListener {
    void update();

    void dismiss();

    void exit();
}
