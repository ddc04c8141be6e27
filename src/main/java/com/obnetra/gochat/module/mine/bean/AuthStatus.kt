/*
 * Review states keyed by integer code; fromInt maps a code back and returns null for unknown
 * codes.
 */
package com.obnetra.gochat.module.mine.bean

enum class AuthStatus(val value: Int) {

    as_none(0),
    at_no(1),
    at_process(2),
    at_fail(3), // 审核未通过
    at_success(4), // 审核通过
     ;

    companion object {
        fun fromInt(value: Int): AuthStatus? =
            values().firstOrNull { it.value == value }
    }
}
