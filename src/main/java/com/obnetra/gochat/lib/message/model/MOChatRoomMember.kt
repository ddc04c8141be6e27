/*
 * Holds one chat-room member's String id, join time and paging cursor.
 */
package com.obnetra.gochat.lib.message.model

data class MOChatRoomMember(
    var cursor: Int = 0,
    var memberId: String = "",
    var joinTime: Long = 0
)
