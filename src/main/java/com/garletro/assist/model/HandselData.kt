/*
 * Groups a description, day count, category code and remark as one value, with equality and copy
 * generated from all four fields.
 */
package com.garletro.assist.model

data class HandselData(
    //描述
    val description:String,
    //发放的权益天数
    val sendNumber:Int,
    //权益类别
    val type:Int,
    val remark:String)
