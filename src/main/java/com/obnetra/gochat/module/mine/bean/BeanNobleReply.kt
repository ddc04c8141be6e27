/*
 * Gson reply model that pairs a nullable list of noble authorities with a nullable list of noble
 * items.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanNobleAuthority

data class BeanNobleReply(

	@field:SerializedName("authorities")
	val authorities: List<BeanNobleAuthority>?,

	@field:SerializedName("nobleList")
	val nobleList: List<BeanNobleItem>?
)
