/*
 * Gson-mapped reply holding three nullable lists; mine holds plain Long values rather than
 * objects, and any absent key stays null.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanHonorMedalListReply(
	@SerializedName("items")
	val items: List<BeanMedalsReply>? = null, // 勋章列表，包括自己没有的

	@SerializedName("mine")
	val mine: List<Long>? = null, // 自己拥有的

	@SerializedName("use")
	val use: List<BeanUseMedal>? = null // 自己佩戴的
)
