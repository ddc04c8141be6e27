/*
 * Declares callbacks for group membership, destruction, announcement, name, owner, mute, admin and
 * extension changes, each with a Long groupId and an MOExtData payload.
 */
package com.obnetra.gochat.lib.message.listener

import com.obnetra.im.sdk.cons.group.MOMuteState
import com.obnetra.im.sdk.model.MOExtData

interface MOGroupListener {

    fun onUserJoinedGroup(groupId: Long,  userIds: List<Long>, inviterId: Long, ext: MOExtData)

    /**
     * manager is nullable, so a leave event can carry no manager id.
     */
    fun onUserLeaveGroup(groupId: Long, userIds: List<Long>, manager: Long?, ext: MOExtData)

    fun onGroupDestroyed(groupId: Long, ext: MOExtData)

    /**
     * Here, and in the name and extension callbacks, the new value comes before groupId, so
     * argument order differs from the other callbacks.
     */
    fun onUpdateGroupAnnouncement(announcement: String, groupId: Long, ext: MOExtData)

    fun onUpdateGroupName(groupName: String, groupId: Long, ext: MOExtData)

    fun onUpdateGroupOwner(groupId: Long, oldOwner: Long, newOwner: Long, ext: MOExtData)

    /**
     * The MOMuteState annotation limits state to its Int constants.
     */
    fun onUpdateMuteState(@MOMuteState state: Int, groupId: Long, ext: MOExtData)

    fun onAddedAdmin(groupId: Long, admin: List<Long>, ext: MOExtData)

    fun onRemovedAdmin(groupId: Long, admin: List<Long>, ext: MOExtData)

    fun onUpdateGroupExt(groupExt: MOExtData, groupId: Long, ext: MOExtData)

}
