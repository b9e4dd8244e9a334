/*
 * Holds one picture address string, which is empty when none is given.
 */
package com.garletro.assist.model

data class BasePictureInfo(val pictureAddr:String="")
