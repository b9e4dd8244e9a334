/*
 * Each button dismisses the dialog before calling the listener, so the listener can open another
 * screen or dialog without this one staying on top. The close icon only dismisses and calls
 * neither listener method.
 */
package com.calbevik.common.dialog;

import android.app.Dialog;
import android.content.Context;

import com.calbevik.common.R;
import com.calbevik.common.myinterface.PublicTextDialogInterface;

/** Free quota used up: watch a reward video (cancelClick) or upgrade to VIP (enterClick). */
public class RewardDialog extends Dialog {
    public RewardDialog(Context context, PublicTextDialogInterface listener) {
        super(context, R.style.mydialog);
        setContentView(R.layout.dialog_reward);
        findViewById(R.id.tv_dialog_cancle).setOnClickListener(v -> {
            dismiss();
            listener.cancelClick();
        });
        findViewById(R.id.tv_dialog_enter).setOnClickListener(v -> {
            dismiss();
            listener.enterClick();
        });
        findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
    }
}
