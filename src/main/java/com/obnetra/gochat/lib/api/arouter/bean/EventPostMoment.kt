/*
 * Immutable value wrapping a single MomentBean under the name postMoment.
 */
package com.obnetra.gochat.lib.api.arouter.bean

data class EventPostMoment(val postMoment: MomentBean)
