/*
 * Describes a noble gift by id, title, icon and description.
 */
package com.obnetra.im.sdk.core.bean

data class MOMsgNobleGive(val nobleId: Int = 0,
val title: String = "",
val icon: String = "",
val desc: String = ""
)
