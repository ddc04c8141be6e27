package com.obnetra.gochat.lib.api.arouter.bean

/**
 * Immutable value holding an integer code and a message that may be null.
 */
data class EventWeChatPay(val code: Int, val msg: String?)
