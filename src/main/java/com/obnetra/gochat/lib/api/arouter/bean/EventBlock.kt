/*
 * Carries a target id, a target type and whether the action is an unblock; only targetType can be
 * reassigned.
 */
package com.obnetra.gochat.lib.api.arouter.bean

data class EventBlock(val targetId: Long, var targetType: Int, val isUnblock: Boolean)
