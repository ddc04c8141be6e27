/*
 * Base exception carrying a numeric code, -1 by default, and a message; toString shows both but
 * not the cause.
 */
package com.obnetra.gochat.lib.base.app

/**
 * 项目中异常情况描述
 */
abstract class BaseError(
    val code: Int = DEFAULT_ERROR_CODE,
    val msg: String = "",
    cause: Throwable? = null
) : Exception(msg, cause) {

    companion object {
        const val DEFAULT_ERROR_CODE = -1
    }

    override fun toString(): String {
        return "BaseError(code=$code, msg='$msg')"
    }
}
