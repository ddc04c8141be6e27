/*
 * Defines the contract that each voice-room variant implements over a shared VoiceChatHelper. Most
 * operations are suspend functions that return a BeanResult wrapping the reply. They cover leaving
 * the room, mic seats (invite, accept, up, down, move, mute, lock), ranking, online users, history
 * and the top-right panel. Subclasses must supply a background drawable id plus reset and quit
 * handling. Only receiverMicPosMove has a default empty body, so overriding it is optional.
 */
package com.obnetra.gochat.module.dating.utils.voice.room

import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomOnlineUserReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.BeanCurrentVoiceRoomReply
import com.obnetra.gochat.lib.message.bean.BeanVoiceChatMic
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomJoinReply
import com.obnetra.gochat.lib.message.bean.VoiceRoomBottomBtn
import com.obnetra.gochat.lib.message.bean.VoiceRoomRankReply
import com.obnetra.gochat.lib.message.bean.VoiceRoomTopRightReply
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.im.sdk.core.bean.BeanReceiver

abstract class AbsVoiceRoom(val chatHelper: VoiceChatHelper) {
    abstract val voiceChatRoomBg: Int
    abstract fun quitRoom()
    abstract fun reset()
    /**
     * Kotlin does not let overrides redeclare default arguments, so the defaults declared here
     * apply to calls through any subclass. For example, a call with only a room id passes
     * nextOwnerId as null.
     */
    abstract suspend fun quitVoiceRoom(roomId: Long, nextOwnerId: Long? = null): BeanResult<Any>
    abstract suspend fun getVoiceRoomMicList(): BeanResult<BeanPage<BeanVoiceChatMic>>
    abstract suspend fun voiceRoomCleanHot(): BeanResult<Any>
    /**
     * Reports the state through the back callback rather than a return value, so the result
     * arrives whenever the implementation invokes it.
     */
    abstract fun getBottomBtnState(back: (VoiceRoomBottomBtn) -> Unit)
    abstract fun initRoom(roomJoinReply: BeanVoiceRoomJoinReply)
    abstract suspend fun getVoiceRoomHistory(): BeanResult<BeanPage<BeanReceiver>>
    abstract suspend fun getVoiceRankList(type: Int, pos: Long): BeanResult<VoiceRoomRankReply>
    abstract suspend fun notifyServerUpdateTopRightThree(): BeanResult<Any>
    abstract suspend fun getVoiceOnlineUser(): BeanResult<VoiceRoomOnlineUserReply>
    abstract suspend fun voiceRoomMicMute(pos: Int, userId: Long): BeanResult<BeanCurrentVoiceRoomReply>
    abstract suspend fun voiceRoomAcceptMic(guestPos: Int = 0, isReject: Boolean = false): BeanResult<Any>
    open fun receiverMicPosMove(oldMicId: Int, newMicId: Int) {

    }

    abstract suspend fun voiceRoomInviteMic(userId: Long, guestPos: Int = 0): BeanResult<Any>
    abstract suspend fun voiceRoomMicUpMute(pos: Int, userId: Long): BeanResult<BeanVoiceRoomJoinReply>
    abstract suspend fun voiceRoomMicDown(position: Int, userId: Long): BeanResult<BeanVoiceRoomJoinReply>
    abstract suspend fun voiceRoomMicMove(pos: Int, targetPos: Int): BeanResult<BeanVoiceRoomJoinReply>
    abstract suspend fun tickOutVoiceRoom(userId: Long, block: Boolean): BeanResult<Any>
    abstract suspend fun voiceRoomMicLock(pos: Int): BeanResult<Any>
    abstract suspend fun voiceRoomMicUpLock(pos: Int): BeanResult<Any>
    abstract suspend fun getVoiceRoomTopRight(): BeanResult<VoiceRoomTopRightReply>

    /**
     * Unlike the other calls, this result is nullable, so callers must handle null; position is
     * null when omitted.
     */
    abstract suspend fun voiceRoomMicUp(position: Int? = null): BeanResult<Any>?
}
