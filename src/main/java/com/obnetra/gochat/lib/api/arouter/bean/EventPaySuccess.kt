/*
 * Immutable value holding two integer codes, type and from.
 */
package com.obnetra.gochat.lib.api.arouter.bean

data class EventPaySuccess(val type: Int, val from: Int)
