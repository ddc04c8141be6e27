/*
 * Holds the context of the current call, shared by the call-message managers. update sets the
 * chat, room and RTC ids and reads the user's own uid. updateMembers replaces the member list and
 * switches to group mode. reset clears all of these except the own uid.
 */
package com.obnetra.module.rtcui.listeners.impl

import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.module.rtcui.listeners.IRtcMsgManager

abstract class AbstractRtcMsgManager : IRtcMsgManager {

    /** Log line of the call messages; subclasses write it where they log. */
    open fun log(v: String) {}


    protected var mChatId = 0L
    protected var mRoomId = ""
    protected var mMyUid = 0L
    protected var mRtcId = ""
    protected var mIsGroup = false
    protected val mMemberIds = mutableListOf<Long>()

    override fun update(chatId: Long, roomId: String, rtcId: String) {
        mChatId = chatId
        mRoomId = roomId
        mRtcId = rtcId
        mMyUid = UserInfoUtils.getInstance().userId
    }

    override fun updateMembers(memberIds: MutableList<Long>) {
        // Group mode is turned on only here and turned off only by reset.
        mIsGroup = true
        // Clearing first replaces the member list instead of appending to it.
        mMemberIds.clear()
        mMemberIds.addAll(memberIds)
    }

    override fun reset() {
        mChatId = 0
        mRoomId = ""
        mRtcId = ""
        mIsGroup = false
        mMemberIds.clear()
    }
}
