/*
 * Modal wait dialog that shows a title and a message while an image spins endlessly. Back and
 * outside taps do not close it, so the caller must dismiss it.
 */
package com.calbevik.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.calbevik.common.R;

/** "Please wait" dialog: a title, a message and a turning image; it cannot be cancelled. */
public class PublicProgressDialog extends Dialog {
    public PublicProgressDialog(Context context, String title, String message) {
        super(context, R.style.mydialog);
        setContentView(R.layout.dialog_progress_layout);
        ((TextView) findViewById(R.id.tv_progress_title)).setText(title);
        ((TextView) findViewById(R.id.tv_progress_content)).setText(message);
        // The pivot is the image's own center (0.5 of width and height), so it turns in place.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // One full turn per second, repeated forever. The linear interpolator keeps the speed
        // even, so there is no easing pause between turns.
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        findViewById(R.id.img_progress).startAnimation(rotate);
        setCancelable(false);
    }
}
