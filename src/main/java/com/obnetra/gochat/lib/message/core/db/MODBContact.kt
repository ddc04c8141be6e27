/*
 * Holds one contact as mutable fields, all with defaults, so an empty instance can be created and
 * then filled field by field.
 */
package com.obnetra.gochat.lib.message.core.db

import com.obnetra.gochat.lib.api.arouter.bean.BeanLevel

data class MODBContact(
    var userId: Long = 0L,
    var userName: String = "",
    var remark: String = "",
    var other: String = "",
    var intimacy: Long = 0,
    var follow: Boolean = false,
    var fans: Boolean = false,
    var stick: Boolean = false,
    var totalIntimacyLevel: BeanLevel = BeanLevel()
)
