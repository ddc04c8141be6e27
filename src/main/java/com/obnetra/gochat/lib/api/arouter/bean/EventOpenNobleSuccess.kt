/*
 * Immutable value pairing a user id with a BeanNoble instance.
 */
package com.obnetra.gochat.lib.api.arouter.bean

data class EventOpenNobleSuccess(val userId: Long, val noble: BeanNoble)
