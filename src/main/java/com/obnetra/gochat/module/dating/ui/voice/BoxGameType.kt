package com.obnetra.gochat.module.dating.ui.voice

/**
 * 房间宝箱入口的游戏类型(VoiceGame.gt)
 */
object BoxGameType {
    /** 普通宝箱(本地游戏) */
    const val BOX = 2

    /** 测颜色宝箱 */
    const val MEASURE_COLOR = 4
}
