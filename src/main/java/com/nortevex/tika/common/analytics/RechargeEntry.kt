/*
 * Lists the features a user can enter the recharge flow from, each with a readable label for
 * analytics.
 */
package com.nortevex.tika.common.analytics

//充值来源入口
enum class RechargeEntry(val source: String) {
    GIFT_BOX("礼物箱"),
    GOLD_EGG("砸金蛋"),
    LOTTERY("大转盘"),
    CP_GIFT("CP送礼"),
    FRIEND_GROUP("进交友群"),
    SEARCH_SPACE("探索太空"),
    MY_NOBLE("我的贵族")
}
