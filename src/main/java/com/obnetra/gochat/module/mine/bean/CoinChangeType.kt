/*
 * Maps each coin-change reason to the integer code in value. fromInt turns a received code back
 * into an entry and returns null for codes with no entry. isIncrease classifies an entry as a gain
 * by checking whether its value is one of a fixed set of 25 codes.
 */
package com.obnetra.gochat.module.mine.bean

/**
 * Codes are unique but not contiguous: 2, 4, 7, 9 and 10, among others, have no entry.
 */
enum class CoinChangeType(val value: Int) {
    wct_none(0),                  // 无效
    wct_recharge(1),              // 充值
    wct_nobleGive(3),             // 贵族赠送
    wct_getLuckyBag(5),           // 获取红包
    wct_luckyBagRefund(6),        // 红包退款
    wct_giveSingleGift(8),        // 送单人礼物
    wct_voice(11),                // 语音聊天
    wct_video(12),                // 视频聊天
    wct_sendLuckyBag(14),         // 发红包
    wct_sysGive(19),              // 系统赠送
    wct_point2Coin(21),           // 积分兑换金币
    wct_activity(22),             // ID活动
    wct_activityGet(23),          // 活动发放
    wct_roomGift(26),             // 房间礼物
    wct_auction(27),              // 房间换麦
    wct_luckyGift(28),            // 幸运礼物
    wct_singleGiftGet(29),        // 获取赠送单人礼物
    wct_roomGiftGet(30),          // 获取房间礼物
    wct_auctionGet(31),           // 获取房间换麦
    wct_merchantTransfer(32),     // 商人转账
    wct_buyItem(33),              // 购买道具
    wct_voiceGet(34),             // 获取语音聊天
    wct_videoGet(35),             // 获取视频聊天
    wct_gameGet(36),              // 游戏中奖
    wct_game(37),                 // 游戏花费
    wct_buyBackground(38),        // 购买背景
    wct_refund(39),               // 退款
    wct_vip(40),                  // VIP
    wct_luck_coin(41),            // 幸运币
    wct_gameRefund(42),           // 游戏退款
    wct_buyNobleSend(46),         // 购买贵族，接收方收到金币数
    wct_officeSend(47),           // 官方赠送，接收方收到金币数
    wct_buyVip(48),               // 购买VIP
    wct_fissionGet(49),           // 裂变
    wct_createFamily(50),         // 创建家族
    wct_familyUpgrade(51),        // 家族升级
    wct_taskGet(52),              // 获取任务
    wct_checkinGet(53),           // 获取签到

    /**
     * The semicolon ends the entry list, and Kotlin requires it before the member functions below.
     */
    ;

    /**
     * Returns true only for the 25 codes listed. The other 13 entries, such as wct_none,
     * wct_game(37) and wct_buyVip(48), give false. For example, wct_recharge has value 1, which
     * matches the third comparison, so it returns true.
     */
    fun isIncrease(): Boolean {
        return value == wct_taskGet.value || value == wct_checkinGet.value || value == wct_recharge.value || value == wct_nobleGive.value || value==wct_sysGive.value || value==wct_point2Coin.value ||
                value==wct_luckyGift.value || value== wct_singleGiftGet.value || value== wct_roomGiftGet.value || value== wct_auctionGet.value ||
                value==wct_merchantTransfer.value || value==wct_voiceGet.value || value== wct_videoGet.value || value==wct_gameGet.value || value==wct_refund.value || value==wct_vip.value ||
                value==wct_activityGet.value || value==wct_getLuckyBag.value || value==wct_luckyBagRefund.value || value==wct_gameRefund.value || value==wct_buyNobleSend.value ||
                value==wct_officeSend.value || value==wct_luck_coin.value || value==wct_familyUpgrade.value || value==wct_fissionGet.value
    }

    companion object {
        /**
         * Scans the entries in declaration order and returns the one whose value matches. So
         * fromInt(21) gives wct_point2Coin, and fromInt(2) falls through to null.
         */
        fun fromInt(value: Int): CoinChangeType? {
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            return null
        }
    }
}
