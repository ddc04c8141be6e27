package com.obnetra.gochat.lib.api.arouter.bean

/**
 * Immutable value pairing a user id with its remark name string.
 */
data class EventRemarkName(val userId: Long, val remarkName: String)
