/*
 * Inflates dialog_pk_bg with back-key and outside-touch cancelling both off, so it closes only
 * when code calls dismiss.
 */
package com.garletro.assist.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.garletro.assist.R;

/**
 * PK开场（枪战）弹窗：播放开场音乐时显示，不可关闭，由PkActivity在音乐结束时关闭
 */
public class PkDialog extends Dialog {

    public PkDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_pk_bg);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
}
