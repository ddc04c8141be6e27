/*
 * One prop card entry: optional prop data with its type, name and empty-state icon.
 */
package com.obnetra.gochat.module.mine.bean

import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply

data class BeanPropMyCard(
  var propInfo: BeanPropsReply? = null,
  val propType: Int = 0,
  val propTypeName: String = "",
  val propEmptyIcon: Int = 0
)
