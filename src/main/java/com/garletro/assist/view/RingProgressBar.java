/*
 * Draws a circular progress indicator: a full background circle, then on top an arc that starts at
 * 12 o'clock and sweeps clockwise in proportion to current progress over max, in either a solid
 * color or a sweep gradient. The public setters only store values and call postInvalidate, so the
 * next onDraw repaints from the fields. onMeasure caches width and height, and both draw helpers
 * size the ring from them. Both helpers share one Paint; each configures it, draws, then resets
 * it, so the background's settings never leak into the progress arc.
 */
package com.garletro.assist.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

public class RingProgressBar extends View {
    private int mBgRingColor = 0xFFF1F4F5;//圆环的颜色
    private int mProgressRingColor = 0xFFFF9140;//圆环进度的颜色
    /**
     * Widths are pixel values: these defaults are used as raw pixels, while the setters convert
     * their arguments from dp through dip2px.
     */
    private int mBgRingWidth = 20;//圆环的宽度
    private int mProgressRingWidth = 20;//圆环进度的宽度
    private Paint mPaint;
    /**
     * Divides 360 in drawProgressRing, so with the default 100 each progress unit is 3.6 degrees.
     */
    private int mMax = 100;//总的进度
    private int mCurrentProgress = 0;//当前进度
    /**
     * Cached by onMeasure and used as the ring's bounding size when drawing.
     */
    private int width = 0;
    private int height = 0;

    /**
     * Chooses between mProgressRingColor and the gradient arrays; each setProgressRing overload
     * sets it.
     */
    private boolean mIsGradientColors = false;
    private int[] mGradientColors;//渐变色
    /**
     * Passed to SweepGradient alongside the colors; Android spreads the colors evenly when this is
     * null, and otherwise expects the same length as mGradientColors.
     */
    private float[] mGradientColorsPositions;

    public RingProgressBar(Context context) {
        super(context);
        // Every constructor creates the Paint because both draw helpers use it without a null
        // check.
        mPaint = new Paint();
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
    }

    public RingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
    }

    public RingProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mPaint = new Paint();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBgRing(canvas);
        drawProgressRing(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取控件的宽度
        width = MeasureSpec.getSize(widthMeasureSpec);
        //获取控件的高度
        height = MeasureSpec.getSize(heightMeasureSpec);
        // Takes the raw spec sizes and ignores the mode, so under wrap_content the view fills
        // whatever size the parent offers.
        setMeasuredDimension(width, height);
    }

    /**
     * 设置底部进度条样式的属性
     *
     * @param color 颜色
     * @param width 宽度
     */
    public void setBgRing(int color, int width) {
        this.mBgRingColor = color;
        // Converted from dp to px once, when set.
        this.mBgRingWidth = dip2px(width);
        postInvalidate();
    }

    /**
     * 设置进度条样式的属性
     *
     * @param color 颜色
     * @param width 宽度
     */
    public void setProgressRing(int color, int width) {
        this.mProgressRingColor = color;
        this.mProgressRingWidth = dip2px(width);
        // Choosing a solid color turns the gradient off, so drawProgressRing uses
        // mProgressRingColor again.
        this.mIsGradientColors = false;
        postInvalidate();
    }

    /**
     * 设置进度条样式的属性,这里使用渐变色
     *
     * @param width 宽度
     * @param gradientColors 渐变色
     * @param gradientColorsPositions 渐变颜色所占的位置
     */
    public void setProgressRing(int width, int[] gradientColors, float[] gradientColorsPositions) {
        this.mProgressRingWidth = dip2px(width);
        // The gradient overload leaves mProgressRingColor as it was; only the other overload
        // switches back to a solid color.
        this.mIsGradientColors = true;
        this.mGradientColors = gradientColors;
        this.mGradientColorsPositions = gradientColorsPositions;
        postInvalidate();
    }

    /**
     * 设置总的进度
     *
     * @param max 总的进度
     */
    public void setMax(int max){
        this.mMax = max;
        postInvalidate();
    }

    /**
     * 设置当前进度
     *
     * @param progress 进度
     */
    public void setProgress(int progress){
        // Not clamped; any progress at or above max draws a full circle.
        this.mCurrentProgress = progress;
        postInvalidate();
    }

    /**
     * 画出进度条底部
     *
     * @param canvas
     */
    private void drawBgRing(Canvas canvas) {
        mPaint.setColor(mBgRingColor);
        mPaint.setStyle(Paint.Style.STROKE); //设置样式为空心
        mPaint.setStrokeWidth(mBgRingWidth); //设置圆环的宽度
        mPaint.setStrokeCap(Paint.Cap.BUTT);//定义线段端点形状为平头
        mPaint.setAntiAlias(true);  //消除锯齿
        // Radius is (width - stroke) / 2 so the stroke, centered on the radius, stays inside the
        // view: width 200 and stroke 20 give radius 90, outer edge at 100. Only width is used, so
        // on a non-square view the circle follows the width.
        canvas.drawCircle(width / 2, height / 2, (width - mBgRingWidth) / 2, mPaint); //画出圆环
        // Clears color, style and shader so the progress ring starts from a default Paint.
        mPaint.reset();
    }

    /**
     * 画出进度条
     *
     * @param canvas
     */
    private void drawProgressRing(Canvas canvas) {
        mPaint.setStyle(Paint.Style.STROKE);
        // Round caps extend each end of the arc by half the stroke width.
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        //画出进度条
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;

        if(mIsGradientColors){
            //渐变色
            SweepGradient sweepGradient = new SweepGradient(centerX, centerY, mGradientColors, mGradientColorsPositions);
            Matrix matrix = new Matrix();
            // A SweepGradient starts at 3 o'clock; rotating it 270 degrees about the center moves
            // its first color to 12 o'clock, where the arc begins.
            matrix.preRotate(270, centerX, centerY);
            sweepGradient.setLocalMatrix(matrix);
            mPaint.setShader(sweepGradient);
        }else{
            mPaint.setColor(mProgressRingColor);
        }

        mPaint.setStrokeWidth(mProgressRingWidth);
        mPaint.setAntiAlias(true);

        RectF rectF = new RectF();
        // The arc's bounds are inset by half the stroke so the stroke stays inside the view;
        // because width and height are both used, a non-square view gets an oval arc.
        rectF.left = 0 + mProgressRingWidth / 2;
        rectF.right = width - mProgressRingWidth / 2;
        rectF.top = 0 + mProgressRingWidth / 2;
        rectF.bottom = height - mProgressRingWidth / 2;
        // Sweep is progress * 360 / max: 25 of 100 gives 90 degrees, from 12 to 3 o'clock. At or
        // above max it is forced to exactly 360, and useCenter false draws only the outline.
        canvas.drawArc(rectF,  270, mCurrentProgress >= mMax ? 360 : mCurrentProgress * (360f / mMax), false, mPaint);
        mPaint.reset();
    }

    /**
     * 将dp转换为px
     *
     * @param dpValue
     * @return
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Multiplies by screen density and adds 0.5 before the int cast to round: 15dp at density
        // 1.5 is 22.5 + 0.5 = 23px.
        return (int) (dpValue * scale + 0.5f);
    }
}
