/*
 * Base class for interactive voice rooms. Most room actions go to DatingSocketApi with
 * chatHelper.voiceChatId as the room. The class keeps three pieces of local state: the room
 * progress, the count of mic applications and whether the current user has applied. initRoom fills
 * this state from the join reply, and changeRoomType and setMicApplyChange update it later. Each
 * change is broadcast through VoiceChatEvent live events. The mic-apply state also decides what
 * the bottom bar offers and whether up-mic joins at once or sends an application.
 */
package com.obnetra.gochat.module.dating.utils.voice.room

import com.obnetra.gochat.lib.api.arouter.provider.allConversationAndRequestBadge
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomOnlineUserReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.BeanCurrentVoiceRoomReply
import com.obnetra.gochat.lib.message.bean.BeanVoiceChatMic
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomJoinReply
import com.obnetra.gochat.lib.message.bean.VoiceRoomApplyItem
import com.obnetra.gochat.lib.message.bean.VoiceRoomBottomBtn
import com.obnetra.gochat.lib.message.bean.VoiceRoomRankReply
import com.obnetra.gochat.lib.message.bean.VoiceRoomTopRightReply
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.http.DatingSocketApi
import com.obnetra.gochat.module.dating.utils.DatingTrack
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatUtils
import com.obnetra.im.sdk.core.bean.BeanReceiver

abstract class AbsInterVoiceRoom(chatHelper: VoiceChatHelper) : AbsVoiceRoom(chatHelper) {

    /**
     * onProgressChange runs before the field is assigned, so inside it the property still reads
     * the old value. The refresh event is posted only after the new value is stored. Setting the
     * same value does nothing.
     */
    open var currentProgress: Int = 0
        set(value) {
            if (field != value) {
                onProgressChange(field, value)
                field = value
                VoiceChatEvent.refreshRoomProgressEvent().postValue(Any())
            }
        }
    /**
     * Replaced as a whole by initRoom, changeRoomType and setMicApplyChange, never incremented
     * here.
     */
    var micApplyNum = 0
    /**
     * While true, on a non-public mic and for a non-manager, the bottom bar has no apply button
     * and voiceRoomMicUp only shows a toast.
     */
    var hasAppliedMic = false

    /** The current user's own mic stat, for a room that keeps one apart from the mic list; none here. */
    open var localMicStat: BeanVoiceChatMic? = null

    /** The users on the mics, for a room that keeps them apart from the mic list; none here. */
    open val micUserList: MutableList<BeanVoiceChatMic>? = null

    /**
     * Hook called from the currentProgress setter with the old and new values before the new value
     * is stored; empty by default.
     */
    open fun onProgressChange(oldProgress: Int, newProgress: Int){

    }


    override fun initRoom(roomJoinReply: BeanVoiceRoomJoinReply) {
        micApplyNum = roomJoinReply.micApplyNum
        hasAppliedMic = roomJoinReply.hasAppliedMic
        // Assigned last, so onProgressChange and the refresh event already see the mic-apply
        // fields from the same reply.
        currentProgress = roomJoinReply.roomInfo.progress
    }

    override fun reset() {

    }

    /**
     * Quits through chatHelper on the main dispatcher and returns before the quit finishes.
     */
    override fun quitRoom() {
        mLaunch(mMain) {
            chatHelper.quitVoiceRoom(chatHelper.voiceChatId)
        }
    }


    override fun getBottomBtnState(back: (VoiceRoomBottomBtn) -> Unit) {
        var isInMic = false
        var isMuteMicrophone = false

        var showPlatformVoice = false
        if (chatHelper.isInMic) {
            isInMic = true
            isMuteMicrophone = chatHelper.isMuteMicrophone
            // Only a NormalVoiceRoom whose user is on a mic shows the platform voice control.
            showPlatformVoice = this is NormalVoiceRoom
        }
        // The apply button shows when the mic is public, the user is a manager, or no application
        // is pending. Its text is down-mic when already on a mic, else up-mic. Example: off mic,
        // mic not public, ordinary role and hasAppliedMic true gives (false, ""), so no button.
        val (isApply,applyTxt) = if (chatHelper.isMicPublic() || VoiceChatUtils.isManagerRole(chatHelper.roomRole) || !hasAppliedMic) {
            true to string(if (chatHelper.isInMic) R.string.dating_down_mic else R.string.dating_up_mic)
        } else {
            false to ""
        }

        // no mic apply for micRole -1 and -2
        val isApplyEnable = if (chatHelper.micRole != -1 && chatHelper.micRole != -2) isApply else false
        // The badge is the sum of the pair's two counts; for example, 3 and 2 give 5.
        val applyNum = ProHelper.message.allConversationAndRequestBadge
        val badge = applyNum.first + applyNum.second
        back.invoke(VoiceRoomBottomBtn(isInMic, isMuteMicrophone, isApplyEnable, applyTxt, true, badge, needShowVoiceOperator = chatHelper.isSpeakerMute,isShowPlatformVoice = showPlatformVoice))
    }


    abstract fun nextProcess()

    abstract fun endProcess()

    /**
     * The click is tracked first. With a public mic or a manager role the user goes straight up.
     * Otherwise a pending application only shows the tip and returns null without a request, and a
     * new application shows the tip only when its result is ok.
     */
    override suspend fun voiceRoomMicUp(position: Int?): BeanResult<Any>? {
        DatingTrack.voiceRoomUpMicClick(position, currentProgress, chatHelper.voiceRoomType)
        return if (chatHelper.isMicPublic() || VoiceChatUtils.isManagerRole(chatHelper.roomRole)) {
            DatingSocketApi.voiceRoomMicUp(chatHelper.voiceChatId, position)
        } else {
            if (hasAppliedMic) {
                string(R.string.dating_up_mic_tips).toastShort()
                null
            } else {
                DatingSocketApi.applyUpMic(chatHelper.voiceChatId).apply {
                    if (this.ok) {
                        string(R.string.dating_up_mic_tips).toastShort()
                    }
                }
            }
        }
    }

    override suspend fun voiceRoomMicDown(
        position: Int,
        userId: Long
    ): BeanResult<BeanVoiceRoomJoinReply> {
        return DatingSocketApi.voiceRoomMicDown(
            chatHelper.voiceChatId,
            position,
            userId
        )
    }

    override suspend fun getVoiceRoomHistory(): BeanResult<BeanPage<BeanReceiver>> {
        return DatingSocketApi.getVoiceRoomHistory(chatHelper.voiceChatId)
    }

    override suspend fun voiceRoomMicMute(
        pos: Int,
        userId: Long
    ): BeanResult<BeanCurrentVoiceRoomReply> {
        return DatingSocketApi.voiceRoomMicMute(
            chatHelper.voiceChatId, pos, userId
        )
    }

    override suspend fun voiceRoomMicUpMute(
        pos: Int,
        userId: Long
    ): BeanResult<BeanVoiceRoomJoinReply> {
        return DatingSocketApi.voiceRoomMicUpMute(
            chatHelper.voiceChatId, pos, userId
        )
    }

    override suspend fun voiceRoomMicMove(
        pos: Int,
        targetPos: Int
    ): BeanResult<BeanVoiceRoomJoinReply> {
        return DatingSocketApi.voiceRoomMicMove(
            chatHelper.voiceChatId, pos, targetPos
        )
    }

    override suspend fun voiceRoomAcceptMic(
        guestPos: Int,
        isReject: Boolean
    ): BeanResult<Any> {
        return DatingSocketApi.voiceRoomAcceptMic(
            chatHelper.voiceChatId, guestPos, isReject
        )
    }

    override suspend fun voiceRoomInviteMic(userId: Long, guestPos: Int): BeanResult<Any> {
        return DatingSocketApi.voiceRoomInviteMic(
            chatHelper.voiceChatId, userId, guestPos
        )
    }

    override suspend fun quitVoiceRoom(
        roomId: Long,
        nextOwnerId: Long?
    ): BeanResult<Any> {
        return DatingSocketApi.quitVoiceRoom(roomId)
    }

    override suspend fun getVoiceOnlineUser(): BeanResult<VoiceRoomOnlineUserReply> {
        return DatingSocketApi.getVoiceOnlineUser(chatHelper.voiceChatId)
    }

    override suspend fun getVoiceRankList(
        type: Int,
        pos: Long
    ): BeanResult<VoiceRoomRankReply> {
        return DatingSocketApi.getVoiceRankList(
            chatHelper.voiceChatId, type, pos
        )
    }

    override suspend fun voiceRoomMicLock(pos: Int): BeanResult<Any> {
        return DatingSocketApi.voiceRoomMicLock(chatHelper.voiceChatId, pos)
    }

    override suspend fun getVoiceRoomMicList(): BeanResult<BeanPage<BeanVoiceChatMic>> {
        return DatingSocketApi.voiceMicList(chatHelper.voiceChatId)
    }


    override suspend fun voiceRoomMicUpLock(pos: Int): BeanResult<Any> {
        return DatingSocketApi.voiceRoomMicUpLock(chatHelper.voiceChatId, pos)
    }

    override suspend fun getVoiceRoomTopRight(): BeanResult<VoiceRoomTopRightReply> {
        return DatingSocketApi.getVoiceRoomTopRight(chatHelper.voiceChatId)
    }


    /**
     * Empty hooks for subclasses; nothing in this class calls them.
     */
    open fun hotUpadateEnd() {

    }

    open fun hotUpadateBegin() {
    }

    override suspend fun notifyServerUpdateTopRightThree(): BeanResult<Any> {
        return DatingSocketApi.notifyServerUpdateTopRightThree(chatHelper.voiceChatId)
    }

    override suspend fun voiceRoomCleanHot(): BeanResult<Any> {
        return DatingSocketApi.voiceRoomCleanHot(chatHelper.voiceChatId)
    }

    override suspend fun tickOutVoiceRoom(userId: Long, block: Boolean): BeanResult<Any> {
        return DatingSocketApi.tickOutVoiceRoom(chatHelper.voiceChatId, userId, block)
    }

    suspend fun getApplyUpMicList(roomId: Long): BeanResult<BeanPage<VoiceRoomApplyItem>> {
        return DatingSocketApi.applyUpMicList(roomId, 0, 5000)
    }

    /**
     * Empty hook for subclasses to react when a user goes up a mic (isUp true) or down.
     */
    open fun receiveMicUpOrDown(isUp: Boolean, micInfo: BeanVoiceChatMic) {

    }

    /**
     * Progress is reset to 0 first, which fires onProgressChange and the refresh event unless it
     * was already 0. The apply fields are then set without posting any event.
     */
    fun changeRoomType(micApplyNum: Int, hasAppliedMic: Boolean) {
        currentProgress = 0
        this.micApplyNum = micApplyNum
        this.hasAppliedMic = hasAppliedMic
    }

    /**
     * A non-null self sets the user's own applied flag and always refreshes the mic views. With
     * self null, the flag is cleared only when the count reaches 0. For example, applyNum 0 with
     * hasAppliedMic true clears the flag and refreshes, while applyNum 2 leaves it unchanged.
     */
    fun setMicApplyChange(applyNum: Int, self: Boolean?) {
        micApplyNum = applyNum
        if (self != null) {
            hasAppliedMic = self
            VoiceChatEvent.refreshMicEvent().postValue("setMicApplyChange")
        } else {
            if (applyNum == 0 && hasAppliedMic) {
                hasAppliedMic = false
                VoiceChatEvent.refreshMicEvent().postValue("setMicApplyChange")
            }
        }
        // Posted in every case, even when neither mic refresh branch ran.
        VoiceChatEvent.refreshInputViewEvent().postValue(Any())
    }


}
