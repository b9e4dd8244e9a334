/*
 * Small View and Int extensions for clicks, visibility, pixel sizes and one-shot property
 * animations.
 */
package com.garletro.assist.jy.ext

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.os.SystemClock
import android.view.View

/** 点击; debounce 为 true 时 500ms 内重复点击无效 */
fun View.onClick(debounce: Boolean = true, action: () -> Unit) {
    // Each call gets its own last value, captured by the listener, so the debounce applies per
    // listener and starts fresh whenever onClick is called again.
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // last > 0 always lets the first click through. elapsedRealtime is not affected by changes
        // to the wall clock.
        if (debounce && last > 0 && now - last < 500) return@setOnClickListener
        last = now
        action()
    }
}

/** 显示或隐藏(GONE) */
fun View.isShow(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/** dp 转 px */
val Int.dip2px: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** 设置宽度(px) */
fun View.width(width: Int) {
    val params = layoutParams
    params.width = width
    // Assigning layoutParams back makes the view request a new layout. layoutParams is null before
    // the view has any, and in that case the width write throws.
    layoutParams = params
}

/** 单个属性动画 */
fun View.singleAnim(
    property: String,
    values: FloatArray,
    duration: Long,
    listener: Animator.AnimatorListener? = null
) {
    val animator = ObjectAnimator.ofFloat(this, property, *values)
    animator.duration = duration
    listener?.let { animator.addListener(it) }
    animator.start()
}
