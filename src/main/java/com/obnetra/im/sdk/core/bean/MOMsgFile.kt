/*
 * Holds a file message's url, name and s, where url and s are mutable.
 */
package com.obnetra.im.sdk.core.bean

data class MOMsgFile(
    var url: String = "",
    val name: String = "",
    var s: Long = 0
)
