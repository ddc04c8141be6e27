/*
 * Holds a partial friend update: the nullable fields default to null, and the plain fields default
 * to zero or an empty string.
 */
package com.obnetra.gochat.lib.message.core.db

import com.obnetra.gochat.lib.api.arouter.bean.BeanLevel

data class DBFriendUpdate(
    var userId: Long = 0,
    var userName: String = "",
    var remark: String = "",
    var other: String = "",
    val intimacy: Long? = null,
    var follow: Boolean? = null,
    var fans: Boolean? = null,
    var stick: Boolean? = null,
    var totalIntimacyLevel: BeanLevel? = null,
)
