/*
 * Data class whose constructor defaults let it be built with no arguments.
 */
package com.garletro.assist.model

data class VideoData(
    val title: String = "",
    val tong: String = "",
    val bo: String = "",
    //封面
    val picture: String = "",
    val basePictureInfoList: List<BasePictureInfo>? = null
)
