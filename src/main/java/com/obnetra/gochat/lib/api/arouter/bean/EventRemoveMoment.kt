package com.obnetra.gochat.lib.api.arouter.bean

/**
 * Immutable value wrapping a single MomentBean under the name deleteMoment.
 */
data class EventRemoveMoment(val deleteMoment: MomentBean)
