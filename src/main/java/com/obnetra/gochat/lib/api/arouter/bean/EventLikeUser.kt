/*
 * Immutable value wrapping a single user id; equal ids give equal instances.
 */
package com.obnetra.gochat.lib.api.arouter.bean

data class EventLikeUser(val userId: Long)
