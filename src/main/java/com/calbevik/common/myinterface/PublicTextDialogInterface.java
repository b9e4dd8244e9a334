package com.calbevik.common.myinterface;

/** Two-button dialog: cancel-side and enter-side button. */
public interface PublicTextDialogInterface {
    void cancleClick();

    void enterClick();
}
