/*
 * Immutable value pairing a target id with its blocked flag.
 */
package com.obnetra.gochat.lib.api.arouter.bean

data class EventBlockMoment(val targetId: Long, val blocked: Boolean)
