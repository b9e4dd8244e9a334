/*
 * Wraps a single integer type code in an immutable data class.
 */
package com.garletro.assist.model

data class EventNewBie(
  val type: Int
)
//新手任务相关
