package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName

//个人标签
data class BeanPersonalLabel(
  //颜色编号
  @SerializedName("color")
  val color: String? = "",
  //标签编号
  @SerializedName("id")
  val id: Long,
  //标签名称
  @SerializedName("name")
  val name: String,
  //等级
  @SerializedName("rank")
  val rank: Long,
  //是否选中
  var isSelect:Boolean = false
)
