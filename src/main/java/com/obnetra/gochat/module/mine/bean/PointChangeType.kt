/*
 * Point change reasons, each with an integer code that skips numbers such as 1 and jumps to 500.
 * isIncrease splits the codes into gains and non-gains, and fromInt maps a received integer back
 * to an entry, giving null when no entry matches.
 */
package com.obnetra.gochat.module.mine.bean

enum class PointChangeType(val value: Int) {
    pct_none(0),
    pct_singleVoiceCall(2),
    pct_singleVideoCall(3),
    pct_singleGift(4),
    pct_withdrawalsFail(10),
    pct_withdrawalsSuccess(11),
    pct_point2Coin(12),
    pct_roomGift(13),
    pct_member_consume(14),
    pct_auction(15),
    pct_agentSettle(16),
    pct_gameGet(17),
    pct_luckyGift(18),
    pct_luckyGiftRecv(19),
    pct_coupleReward(20),
    pct_buyNobleSend(21),
    pct_officeSend(22),
    pct_familyUpgrade(23),
    pct_taskGet(24),
    pct_checkinGet(25),
    pct_orderRefund(500);

    /**
     * Returns true for sixteen codes; pct_none, pct_withdrawalsSuccess, pct_point2Coin,
     * pct_agentSettle and pct_orderRefund fall through to false, so withdrawalsFail (10) is true
     * but withdrawalsSuccess (11) is false.
     */
    fun isIncrease(): Boolean {
        if (value == pct_taskGet.value) return true//任务奖励
        if (value == pct_checkinGet.value) return true//签到奖励
        if (value == pct_singleVoiceCall.value) return true//语音通话
        if (value == pct_singleVideoCall.value) return true//视频通话奖励
        if (value == pct_singleGift.value) return true//礼物奖励
        if (value == pct_withdrawalsFail.value) return true//提现驳回
        if (value == pct_roomGift.value) return true//礼物
        if (value == pct_member_consume.value) return true//消费
        if (value == pct_auction.value) return true//拍卖
        if (value == pct_gameGet.value) return true//游戏获得
        if (value == pct_luckyGift.value) return true//幸运礼物获得点数
        if (value == pct_luckyGiftRecv.value) return true//幸运礼物接受获得点数
        if (value == pct_buyNobleSend.value) return true//购买贵族赠送点数
        if (value == pct_officeSend.value) return true//活动赠送
        if (value == pct_familyUpgrade.value) return true//补偿佣金
        if (value == pct_coupleReward.value) return true//情侣奖励

        return false
    }

    companion object {
        /**
         * Scans values() in a line; 500 gives pct_orderRefund, while 1 gives null.
         */
        fun fromInt(value: Int): PointChangeType? {
            return PointChangeType.values().firstOrNull { it.value == value }
        }
    }
}
