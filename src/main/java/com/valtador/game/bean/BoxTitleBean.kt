package com.valtador.game.bean

/**
 * isCheck is mutable and part of equals, so toggling changes equality.
 */
data class BoxTitleBean(
    val index: Int,
    var isCheck: Boolean = false
)
