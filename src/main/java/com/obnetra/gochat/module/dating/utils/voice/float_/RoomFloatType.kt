/*
 * Integer type codes that RoomFloatQueue checks to choose a float view.
 */
package com.obnetra.gochat.module.dating.utils.voice.float_

/**
 * 红包
 * 宝箱
 */
object RoomFloatType {
    const val red = 1
    const val box = 2
}
