/*
 * Exposes the stored VIP flag and token, re-reading SPUtils on every access.
 */
package com.calbevik.common.util

/**
 * 静态变量取值
 */
object JyUtil {

    val isVip: Boolean
        get() = SPUtils.getParam("isVip", false) as Boolean

    val token: String
        get() = SPUtils.getParam("token", "") as String

}
