package com.valtador.game.bean

/**
 * check is mutable and part of equals, so toggling changes equality.
 */
data class BoxTitleBean(
    val index: Int,
    var check: Boolean = false
)
