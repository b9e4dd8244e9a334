/*
 * Callbacks that BindPhoneDialog makes after dismissing: cancel from the close icon and bindPhone
 * from submit.
 */
package com.garletro.assist.myinterface;

public interface BindPhoneListener {
    void cancel();

    void bindPhone();
}
