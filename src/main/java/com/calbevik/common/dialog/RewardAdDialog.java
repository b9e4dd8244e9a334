/*
 * Shows a modal dialog with two actions and reports the user's choice through IConfirm: the update
 * button calls confirm and the close image calls cancel, each after dismissing the dialog.
 */
package com.calbevik.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.calbevik.common.R;

public class RewardAdDialog extends Dialog {


    /**
     * Each tap on either control delivers one call, made after the dialog is closed.
     */
    public interface IConfirm {
        void confirm();

        void cancel();
    }


    public RewardAdDialog(Context context, IConfirm iConfirm) {
        super(context, R.style.mydialog);
        setContentView(R.layout.dialog_reward_ad_layout);

        Button btn_update = findViewById(R.id.btn_update);
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                iConfirm.confirm();
            }
        });

        findViewById(R.id.img_close_dialog).setOnClickListener(view -> {
            dismiss();
            iConfirm.cancel();
        });

        // Back presses and outside touches are ignored, so users can leave only through the two
        // controls, and each such exit reports to iConfirm.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }
}
