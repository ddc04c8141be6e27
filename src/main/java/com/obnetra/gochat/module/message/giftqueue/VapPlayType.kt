package com.obnetra.gochat.module.message.giftqueue

/**
 * vap播放任务 缓存类型
 */
enum class VapPlayType{
    /**
     * 礼物
     */
    GIFT,

    /**
     * 心心心
     */
    HeartTravel,

    /**
     * 载具
     */
    Vehicle,

    ComBo
}
