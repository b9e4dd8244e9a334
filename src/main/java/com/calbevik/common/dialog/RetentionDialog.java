/*
 * Shows a retention dialog that cannot be cancelled, whose background and confirm image switch on
 * isShowVip. Its two image buttons each call the matching listener method and then dismiss.
 */
package com.calbevik.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.calbevik.common.R;

public class RetentionDialog extends Dialog {

    private ImageView tv_confirm;
    private ImageView tv_dialog_cancel;
    private FrameLayout banner;
    private FrameLayout fl_ddd;

    public interface RetentionListener {
        void confirm();

        void cancel();
    }

    /**
     * Both clicks use listener without a null check, so callers must pass a non-null one. Since
     * back presses and outside taps are disabled, these two buttons are the only way to close the
     * dialog.
     */
    public RetentionDialog(@NonNull Context context, boolean isShowVip, RetentionListener listener) {
        super(context, R.style.mydialog);
        setContentView(R.layout.dialog_retent);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        banner = findViewById(R.id.banner);
        tv_dialog_cancel = findViewById(R.id.tv_dialog_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);
        fl_ddd = findViewById(R.id.fl_ddd);
        if (isShowVip) {
            fl_ddd.setBackgroundResource(R.mipmap.icon_dialog_vip_show);
            tv_confirm.setImageResource(R.mipmap.icon_jxgm);
        } else {
            fl_ddd.setBackgroundResource(R.mipmap.icon_dialog_vip_not_show);
            tv_confirm.setImageResource(R.mipmap.icon_hyxq);
        }

        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss here, the reverse of the order in
                // DiscountDialog.
                listener.cancel();
                RetentionDialog.this.dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.confirm();
                RetentionDialog.this.dismiss();
            }
        });
    }


}
