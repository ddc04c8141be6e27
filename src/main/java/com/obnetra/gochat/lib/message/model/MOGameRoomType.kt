package com.obnetra.gochat.lib.message.model

/**
 * Push types of a game room (the type of BeanSocketVoiceRoom in a GameRoom message). Room
 * presence and mic codes follow MOVoiceChatType; the game-table codes are in 75xxx.
 */
enum class MOGameRoomType(var type: Int) {
    EnterRoom(70000),
    ExitRoom(70030),
    TickedOutRoom(70041),
    MircoPhoneMuteState(70300),
    Sticker(75001),
    GameOver(75010),
    GameOnceAgain(75011),
    GameRoundOver(75012),
    GameUp(75013),
    GameDown(75014),
    RoomGameCountChange(75015),
    GameTableFeeChange(75020),
    GameTableInfoChange(75021),
    GameTableInteract(75022),
    GameTableOwnerChange(75023),
    RoomClose(75030),
    NONE(0),
    ;

    companion object {
        /** An unknown code gives NONE. */
        fun convert(type: Int): MOGameRoomType {
            values().forEach {
                if (it.type == type) {
                    return it
                }
            }
            return NONE
        }
    }
}
