/*
 * Mutable chat-room record holding identity, role, owner, member counts, announcement, admins,
 * paging cursor, creation time and extension data, with empty or zero defaults.
 */
package com.obnetra.gochat.lib.message.model

import com.obnetra.im.sdk.model.MOExtData

class MOChatRoom {

    /** 聊天室id */
    var roomId: String = ""
    /** 1-群主，2-管理员，3-成员，4-无关系, 如存在联系人列表则可以提供此属性，没有则不提供由业务调用端自己判断 */
    var roleType: MOChatRoomRoleType = MOChatRoomRoleType.member
    /** 聊天室名字 */
    var roomName: String = ""
    /**
     * Owner is a Long id, while roomId is a String.
     */
    var owner: Long = 0
    /** 聊天室最大成员数 */
    var maxMemberCount: Int = 0
    /** 当前聊天室成员数 */
    var memberCount: Int = 0
    /** 聊天室公告 */
    var announcement: String = ""
    /** 聊天室管理员列表 */
    var adminList: List<String>? = null
    /** 拉取成员列表用参考 */
    var cursor: Int = 0
    /** 聊天室创建时间 */
    var createTime: Long = 0
    /** 聊天室扩展 */
    var roomExt: MOExtData? = null

    /**
     * type is a plain constructor parameter, not a property, so the 1–4 code is unreadable;
     * ordinal starts at 0, so owner.ordinal is 0, not 1.
     */
    enum class MOChatRoomRoleType(type: Int) {
        owner(1),
        admin(2),
        member(3),
        none(4)
    }

}
