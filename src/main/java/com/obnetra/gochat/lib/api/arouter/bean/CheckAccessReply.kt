/*
 * Wraps the single Boolean result of an access check.
 */
package com.obnetra.gochat.lib.api.arouter.bean

data class CheckAccessReply(
    val result: Boolean
)
