/*
 * A nullable title and content pair, with no serialized names and not Serializable.
 */
package com.valtador.union.bean

data class BeanGuildMemberDetailItem(
    val title: String? = null,
    val content: String? = null
)
