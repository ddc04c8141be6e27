/*
 * Holds a mutable text, member id and top flag, which default to empty strings and false.
 */
package com.obnetra.im.sdk.core.bean

data class MOMsgAt (
    var text: String = "",
    var memberId: String = "",
    var top: Boolean = false
)
