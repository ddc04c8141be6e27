/*
 * Maps integer game event codes from voice chat rooms to enum constants, with NONE as the
 * catch-all for codes not listed.
 */
package com.obnetra.gochat.lib.message.model

enum class MOVoiceChatGamesType(var type: Int) {
    BoxGet(3001),
    BoxProgress(3002),
    BoxWillOpen(3003),
    WheelCreate(6001),
    WheelProgress(6002),
    WheelEnd(6003),
    DiceResult(7001),
    LuckyNumberResult(8001),    //幸运数字
    RoomPk(9001),
    RoomPk2Start(1501),
    RoomPk2End(1502),
    RoomPk2UpdateValue(1503),
    RoomPk2Invite(1504),

    RoomMulPk2Start(1530),
    RoomMulPk2End(1531),
    RoomMulPk2ValueUpdate(1532),

    NONE(0),
    ;
    companion object {
       /**
        * Linear scan over all constants; the codes are distinct, so the first match is the only
        * one, and an unlisted code such as 9999 returns NONE.
        */
       fun convert(type: Int): MOVoiceChatGamesType {
            MOVoiceChatGamesType.values().forEach {
                if (it.type == type) {
                    return it
                }
            }
            return MOVoiceChatGamesType.NONE //此处不能抛出异常
        }
    }
}
