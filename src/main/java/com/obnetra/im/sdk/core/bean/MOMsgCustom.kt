/*
 * Carries a custom event name with an optional map of string payload fields.
 */
package com.obnetra.im.sdk.core.bean

data class MOMsgCustom(
    val event: String = "",
    val payload: Map<String,String>? = null
)
