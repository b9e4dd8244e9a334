package com.calbevik.common.myinterface;

/** Result of a login started from LoginDialog. */
public interface LoginListener {
    void LoginSuccess();

    void LoginFail();
}
