/*
 * Pairs a Long user id with an integer member grade.
 */
package com.garletro.assist.model

data class MemberPostInfo(
    val userId: Long,
    val memberGrade: Int
)
