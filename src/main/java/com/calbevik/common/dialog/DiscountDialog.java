/*
 * Shows a discount offer that cannot be cancelled. Its price text counts down from the original
 * price to the discounted price over about one second, next to a ten-minute countdown clock. The
 * constructor fills the views, wires the two buttons and starts the ten-minute timer, then waits
 * for the first layout pass before starting the price animation. Both buttons dismiss the dialog
 * and then call the listener. Dismissing cancels the ten-minute timer, so its ticks stop writing
 * to the views.
 */
package com.calbevik.common.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calbevik.common.R;
import com.calbevik.common.util.ArithmeticUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DiscountDialog extends Dialog {
    private TextView iv_view_1, tv_leave;
    private TextView tv_m, tv_s, tv_ms;
    private TextView tv_price;
    private double price;
    private double discount;
    private FrameLayout banner;
    private CountDownTimer countDownTimer;

    /**
     * Callbacks for the leave and buy buttons. Each one is invoked after the dialog has already
     * been dismissed.
     */
    public interface DiscountListener {
        void notBuy();

        void buy();
    }


    private DiscountListener listener;

    public DiscountListener getListener() {
        return listener;
    }

    public void setListener(DiscountListener listener) {
        this.listener = listener;
    }

    public DiscountDialog(@NonNull Context context, double price, double discount) {
        super(context, R.style.mydialog);
        setContentView(R.layout.dialog_disaccount);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        this.price = price;
        this.discount = discount;

        banner = findViewById(R.id.banner);
        iv_view_1 = findViewById(R.id.iv_view_1);
        tv_leave = findViewById(R.id.tv_leave);

        //计时器
        tv_m = findViewById(R.id.tv_m);
        tv_s = findViewById(R.id.tv_s);
        tv_ms = findViewById(R.id.tv_ms);

        //金额计算
        tv_price = findViewById(R.id.tv_price);
        // Doubles are shown through string concatenation, so 99.0 becomes "99.0". priceCountDown
        // later parses this text back, so it has to stay a plain number.
        tv_price.setText(price + "");
        iv_view_1.setText(discount + "");

        initClick();
        initCountDown();

        // The listener removes itself on its first call, so the price animation starts exactly
        // once, after the views have been laid out.
        iv_view_1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                iv_view_1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                priceCountDown();
            }
        });
    }

    private void initClick() {
        tv_leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click does nothing and the dialog stays open, since
                // back presses and outside taps are disabled.
                if (listener != null) {
                    DiscountDialog.this.dismiss();
                    listener.notBuy();
                }
            }
        });

        findViewById(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    DiscountDialog.this.dismiss();
                    listener.buy();
                }
            }
        });
    }


    private void initCountDown() {
        // Runs for ten minutes, ticking every 100 ms. With 534560 ms left, the views read 08, 54
        // and 56. The last field is hundredths of a second and is not zero-padded, so 5 shows as
        // "5".
        countDownTimer = new CountDownTimer(10 * 60 * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                String minutes = String.format("%02d", millisUntilFinished / (60 * 1000));
                String seconds = String.format("%02d", (millisUntilFinished % (60 * 1000)) / 1000);
                String milliseconds = String.format("%d", (millisUntilFinished % 1000) / 10);
                tv_m.setText(minutes);
                tv_s.setText(seconds);
                tv_ms.setText(milliseconds);
            }

            @Override
            public void onFinish() {
                tv_m.setText("00");
                tv_s.setText("00");
                tv_ms.setText("00");
            }
        };
        countDownTimer.start();
    }


    private void priceCountDown() {
        // Runs for 1000 ms with 50 ms ticks, and each tick subtracts one twentieth of the discount
        // from the value currently displayed. With price 99.0 and discount 10, the text goes 98.5,
        // 98.0 and so on. CountDownTimer does not guarantee exactly 20 ticks, so onFinish writes
        // the exact final figure. This timer is held only in a local variable, separate from the
        // field that dismiss cancels.
        CountDownTimer countDownTimer = new CountDownTimer(1000, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                String prices = (String) tv_price.getText();
                double p = Double.parseDouble(prices);
                p -= (discount / 20);
                //保留一位小数
                String subPrice = new BigDecimal(p).setScale(1, RoundingMode.HALF_UP).toString();
                tv_price.setText(subPrice + "");
            }

            @Override
            public void onFinish() {
                // Sets the end value from the original price and discount through
                // ArithmeticUtils.sub, which discards the rounding drift built up across the
                // ticks.
                tv_price.setText(ArithmeticUtils.sub(price, discount) + "");
            }
        };
        countDownTimer.start();
    }

    @Override
    public void dismiss() {
        countDownTimer.cancel();
        super.dismiss();
    }

    /**
     * Moves view toward targetView over one second with acceleration, shrinking it to 30% of its
     * size along the way. The translation is the difference between the two on-screen positions,
     * measured before the animation starts. The view is set to GONE when the animation ends.
     */
    private void moveAndShrinkView(View view, View targetView) {
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);

        int[] targetLocation = new int[2];
        targetView.getLocationOnScreen(targetLocation);

        // 移动动画
        float translationX = (targetLocation[0] - viewLocation[0]);
        float translationY = (targetLocation[1] - viewLocation[1]);
        ObjectAnimator animatorTranslationX = ObjectAnimator.ofFloat(view, "translationX", translationX);
        ObjectAnimator animatorTranslationY = ObjectAnimator.ofFloat(view, "translationY", translationY);

        // 缩小动画
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.3f);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.3f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorTranslationX, animatorTranslationY, animatorScaleX, animatorScaleY);
        animatorSet.setDuration(1000); // 设置动画时长
        animatorSet.setInterpolator(new AccelerateInterpolator()); // 设置动画渐变效果
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画结束后隐藏该View
                view.setVisibility(View.GONE);
            }
        });
        animatorSet.start(); // 启动动画
    }


}
