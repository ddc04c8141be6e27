/*
 * Conversation kinds, each tied to an integer code from 1 to 7.
 */
package com.obnetra.im.sdk.model

enum class MOConversationType(var type: Int) {
    /**
     * 单聊会话
     */
    SingleChat(1),

    /**
     * 群聊会话
     */
    GroupChat(2),

    /**
     * 家族场会话
     */
    FamilyVoiceRoom(3),

    /**
     * 聊天室，官方客服
     */
    VoiceRoom(4),

    /**
     * 用户客服
     */
    Customer(5),

    GameRoom(6),

    Games(7)


    ;

    companion object {
        fun convert(type: Int): MOConversationType {
            // Codes that match no entry fall back to SingleChat: convert(3) returns
            // FamilyVoiceRoom, and convert(9) returns SingleChat.
            return values().firstOrNull { it.type == type } ?: SingleChat
        }
    }

}
