package com.calbevik.common.myinterface;

/** Two-button dialog: cancel-side and enter-side button. */
public interface PublicTextDialogInterface {
    /**
     * RewardDialog calls this after it has dismissed itself.
     */
    void cancelClick();

    void enterClick();
}
