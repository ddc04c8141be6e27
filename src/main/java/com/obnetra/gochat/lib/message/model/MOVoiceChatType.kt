package com.obnetra.gochat.lib.message.model

/**
 * Room event codes. The RoomLogType notes tie some entries to a log category. The value 70000 also
 * appears in MOMessageType, so a code only has meaning together with the enum it is converted
 * through.
 */
enum class MOVoiceChatType(var type: Int) {
    HeadLines(75040), //RoomLogType = roomHeadLines
    RoomAnnouncementNormal(60001),
    RoomAnnouncement(6000),
    JoinRoom(70000),
    Disconnected(70010),
    Reconnection(70020),
    LeaveRoom(70030),
    TickedOutRoom(70041), //RoomLogType = roomMgr
    RejectUpMic(70230),
    MicApply(70240), //RoomLogType = joinMic
    MicApplyState(70241), //RoomLogType = joinMic
    ChangeOwner(70100), //RoomLogType = roomOwner
    ChangeRoomInfo(71100),
    AddManager(71200), //RoomLogType = roomMgr
    RemoveManager(71201), //RoomLogType = roomMgr
    ClearHistoryMsg(71210),
    ChangeTopRight(74000),
    MicUp(70200), //RoomLogType = joinMic
    MicDown(70210), //RoomLogType = joinMic
    RefreshMic(70211),
    MicLeave(70220),//RoomLogType = joinMic
    MicReturn(70221),
    MICMute(70300), //RoomLogType = mute
    MICCloseMute(70310), //RoomLogType = mute
    MicLock(70400),   // RoomLogType = join Mic
    MicUnLock(70410), //RoomLogType = joinMic
    MicInvite(70500),  //RoomLogType = invite
    MicMove(70600),
    MicNumChange(70601), //RoomLogType = lockedMic
    MicNumLevelUp(70602),

    RoomClose(73000),

    Share(72000),
    Sticker(72100),
    BalootShare(72101),

    HotVoiceRoom(75000),
    CleanHotVoiceRoom(75010),

    VoiceLuckyBag(75041), // 语音房 领取红包的信息
    InviteJoinGame(75050), // 邀请用户 加入游戏
    VoiceGameStatusNotify(75051), // 游戏结束 还是 开始的 通知信息

    Device(75060), // 登录设备
    LuckyNumber(75061), // 开奖结果通知 服务端
    VoiceRoomBackgroundUpdate(75070), // 房间背景切换
    VoiceRoomGame(76000), // 老游戏 转盘
    VoiceRtcEngineChange(77000), // 语聊房引擎切换

    NotifyGameCountChange(78001), // 通知游戏内 数据变化



    NONE(0),
    ;
    companion object {
       /**
        * Codes must stay unique, because the first declared match wins. Anything unmatched returns
        * NONE.
        */
       fun convert(type: Int): MOVoiceChatType {
            MOVoiceChatType.values().forEach {
                if (it.type == type) {
                    return it
                }
            }
            return MOVoiceChatType.NONE //此处不能抛出异常
        }
    }
}
