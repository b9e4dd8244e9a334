/*
 * Describes one member; every field has a default, so it can be built with no arguments.
 */
package com.garletro.assist.model

data class MemberInfo(
    val memberGrade: Int = 0,
    val nickName: String = "",
    val avator: String = "",
    val num: Int = 0
)
