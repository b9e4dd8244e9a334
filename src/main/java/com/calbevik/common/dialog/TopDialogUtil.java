package com.calbevik.common.dialog;

import android.app.Dialog;

/** Keeps the notice shown at the top of the screen while a permission is asked for. */
public class TopDialogUtil {
    /**
     * One shared instance, holding at most one dialog.
     */
    private static final TopDialogUtil INSTANCE = new TopDialogUtil();
    private Dialog topDialog;

    public static TopDialogUtil getInstance() {
        return INSTANCE;
    }

    public void dismissTopDialog() {
        if (topDialog != null && topDialog.isShowing()) {
            topDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so a repeat call does nothing.
        topDialog = null;
    }
}
