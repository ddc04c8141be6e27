/*
 * Declares callbacks for chat-room events: invitations, members joining, exiting or being kicked,
 * room destruction, and changes to announcement, admins, owner, name and extension data.
 */
package com.obnetra.gochat.lib.message.listener

import com.obnetra.im.sdk.model.MOExtData

interface MOChatRoomListener {

    /**
     * The room is passed as a String here, while the other callbacks take a Long roomId.
     */
    fun onChatRoomInvitation(inviterId: Long, room: String, ext: MOExtData)

    fun onMemberJoined(roomId: Long, member: String)

    fun onMemberExited(roomId: Long, member: String, reason: Int)

    fun onMemberKicked(roomId: Long, member: String)

    fun onChatRoomDestroyed(roomId: Long, ext: MOExtData)

    fun onAnnouncementChanged(roomId: Long, announcement: String)

    fun onAdminAdded(roomId: Long, admin: String, ext: MOExtData);

    fun onAdminRemoved(roomId: Long, admin: String, ext: MOExtData);

    /**
     * Owners are Long ids, unlike members and admins, which arrive as Strings.
     */
    fun onChatRoomOwnerChanged(roomId: Long, newOwner: Long, oldOwner: Long, ext: MOExtData);

    fun onChatRoomNameChanged(roomId: Long, roomName: String, ext: MOExtData);

    /**
     * roomExt and ext are two separate MOExtData values: the room's extension data and the event's
     * own payload.
     */
    fun onChatRoomExtChanged(roomId: Long, roomExt: MOExtData, ext: MOExtData);

}
