package com.obnetra.gochat.lib.api.arouter.bean

/**
 * Immutable value wrapping a single user id; equal ids give equal instances.
 */
data class EventRemoveFan(val userId: Long)
