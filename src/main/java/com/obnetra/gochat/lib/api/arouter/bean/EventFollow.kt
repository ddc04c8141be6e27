/*
 * Immutable value holding a user id and whether the follow is an add.
 */
package com.obnetra.gochat.lib.api.arouter.bean

data class EventFollow(val userId: Long, val isAdd: Boolean)
