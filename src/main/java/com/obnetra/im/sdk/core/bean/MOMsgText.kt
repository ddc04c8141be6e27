/*
 * Text payload with a top flag, parsed from reply content JSON.
 */
package com.obnetra.im.sdk.core.bean

data class MOMsgText(
    var text: String = "",
    var top: Boolean = false
)
