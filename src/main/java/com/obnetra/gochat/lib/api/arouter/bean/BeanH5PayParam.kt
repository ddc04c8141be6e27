/*
 * Serializable holder whose fields all have defaults; payType starts at 1, and only url can be
 * reassigned.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import java.io.Serializable

data class BeanH5PayParam(
	val frontPage: String = "",
	val channel: String = "",
	val productID: Int = 0,
	val payType: Int = 1,
	var url:String = "",
	val price:Long = 0
):Serializable
