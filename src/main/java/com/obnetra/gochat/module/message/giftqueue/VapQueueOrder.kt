package com.obnetra.gochat.module.message.giftqueue

/**
 * 单页动画 播放时机 优先级 从上到下
 */
enum class VapQueueOrder {

    /**
     * 空投礼物
     */
    air_drop,

    /**
     * 心心心
     */
    heart_travle,

    /**
     * 我自己的载具进场
     */
    my_vehicle,

    /**
     * 我送出的礼物
     */
    gift_send_from_me,

    /**
     * 我收到的礼物
     */
    gift_send_to_me,

    /**
     * 其他人 送给其他人  高价值 礼物
     */
    gift_other_to_other_big,

    /**
     * 有人的载具进场 高级
     */
    other_vehicle_big,

    /**
     * 其他人 送给其他人 低价值礼物
     */
    gift_other_to_other_normal,
    /**
     * 他人载具
     */
    other_vehicle_normal,

    /**
     * The default queueOrder of every VapPlayTask; as the last entry it has the lowest priority.
     */
    normal

}
