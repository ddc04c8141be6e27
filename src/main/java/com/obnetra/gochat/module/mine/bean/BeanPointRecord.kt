/*
 * Gson model of one point transaction record, plus constants that tell timeline, data and more
 * rows apart in a list.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName

data class BeanPointRecord(
  //数量
  @SerializedName("balance")
  val newBalance: String,
  @SerializedName("point")
  val newPoint: String,
  //表示个人现有余额数
  @SerializedName("pt")
  val pt: Int,
  //状态 0：失败 1：成功
  @SerializedName("recordStatus")
  val recordStatus: Int,
  @SerializedName("receiver")
  val receiver: BeanReceiver? = null,
  @SerializedName("time")
  val time: Long,
  //积分记录主键
  @SerializedName("recordId")
  val recordId: Long,
  //流水数量
  @SerializedName("num")
  val num: Int,
  //转账标题备注
  @SerializedName("extName")
  val extName: String? = null,
  //详情
  @SerializedName("detail")
  val detail: String?
) {
  /**
   * Each constant is a distinct int, so a list adapter can map a row to its view type.
   */
  companion object {
    const val TYPE_DATA = 2
    const val TYPE_TIME_LINE = 1
    const val TYPE_MORE = 3
  }
}
