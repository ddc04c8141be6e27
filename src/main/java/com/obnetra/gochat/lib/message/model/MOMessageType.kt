package com.obnetra.gochat.lib.message.model

/**
 * Each entry carries a wire code. Codes are not in declaration order, and convert scans every
 * entry, so a new entry can go anywhere.
 */
enum class MOMessageType(var type: Int) {
    NONE(0),
    TEXT(1),           //文本
    IMAGE(2),          //图片消息
    VIDEO(3),           //视频
    REPLY(4),          //回复
    TIPS(5),           //提示
    VOICE(7),          //语音文件
    GIFT(8),           //礼物
    QA(9),             //问答
    GROUP_GIFT(82),    //多人礼物
    GROUP_GIFT_V2(83),    //多人礼物 + 商城
    RECALL(503),        //撤回
    READ(504),          //已读未读

    FILE(1005),          //文件
    NOTIFY(1000),        //服务端通知
    ANNOUNCE_HELP(1001),        //消息体为公告通知帮助的链接
    INTIMACY_UPDATE(2000),

    CMD(10000),

    AT(80100),
    CALLVOICE(80200),    //语音
    CALLVIDEO(80201),    //视频
    MATCHVOICE(80202),    //随机配对 语音
    MATCHVIDEO(80203),    //随机配对 视频

    CALLVOICE_ENERGY(80211),    //语音【奖励能量】
    CALLVIDEO_ENERGY(80212),    //视频【奖励能量】

    RTC_INVITE(80220),
    CALLERROR(90001),    //通话错误相关信息

    CUSTOM(1006),
    MOMENT_TRANSFER(80600),   //动态转发
    NOBLE_GIVE(80400),
    GAME_TOUZI(80700),
    GAME_CAIQUAN(80710),
    VOICE_CHAT_ROOM(70000),

    GAME_ROOM(71000),
    GAMES(72000),

    VOICE_INVITE(80800),
    DATING_INVITE(80810),
    COUPLE_INVITE(80900),
    RELATIONSHIP_INVITE(80901),
    DATING_ACT_SHARE(81100), //约会
    GAME_ROOM_BALOOT_SHARE(81200),  //baloot

    SendLuckyBag(700), // 发送 红包
    ReceiverLuckyBag(701), // 领取icon
    VoiceChatGames(800), // 语音游戏相关
    VipNotify(81201),
    ;
    companion object {
        /**
         * Unknown codes, such as 6, return NONE instead of throwing. If two entries shared a code,
         * the first declared would win.
         */
        internal fun convert(type: Int): MOMessageType {
            MOMessageType.values().forEach {
                if (it.type == type) {
                    return it
                }
            }
            return MOMessageType.NONE //此处不能抛出异常
        }
    }
}
