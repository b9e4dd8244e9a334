package com.garletro.assist.model

/**
 * level and num are mutable, so equals and hashCode change after updates.
 */
data class ChallengeData(
    val bgRes: Int,
    val pic: Int,
    //权限的标题
    val title: String,
    //权限的小字图
    val title1: String,
    //权限描述
    val content: String,
    //是否可天天测
    val isHot:Boolean=false,
    //是否权限开通
    val isUnLock:Boolean=false,
    //挑战类
    var level:Int,//挑战的难度层级
    var num:Int//已挑战的数量
)
