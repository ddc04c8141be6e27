/*
 * Describes one chip moving from origin to target screen coordinates; animation defaults to on.
 */
package com.valtador.hlah.module.games.bean

data class BeanChipsAnim(
    val areaItem:Int,
    val coin:Long,
    val originX:Float,
    val originY:Float,
    val targetX:Float,
    val targetY:Float,
    val isNeedAnim: Boolean = true
)
