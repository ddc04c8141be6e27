package com.obnetra.gochat.lib.api.arouter.gcenum

/**
 * Compare by type, not ordinal; the two match only while the entries keep this order.
 */
enum class TaskRewardType(val type: Int) {
    //无
    rt_none(0),
    //金币
    rt_coin(1),
    //贵族
    rt_noble(2),
    //礼物
    rt_gift(3),
    //积分
    rt_point(4);
}
