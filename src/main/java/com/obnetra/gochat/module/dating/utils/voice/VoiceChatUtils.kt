/*
 * Builds voice-room messages for the current room or a given one, and stores the sender's own
 * profile in a message's extra JSON and reads it back. It also turns stored messages into matching
 * list items, and wraps confirmation dialogs and the microphone permission request as suspending
 * yes/no checks. Room events are encoded as BeanSocketVoiceRoom JSON (type code plus payload
 * string) in the message content, and createVoiceChatMessageItem decodes that same shape. The
 * dialog checks show their dialog on the main dispatcher and suspend the caller until a button
 * resumes the continuation.
 */
package com.obnetra.gochat.module.dating.utils.voice

import android.Manifest
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.obnetra.gochat.lib.api.arouter.IVoiceRoomAudioPermission
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BalootShareBean
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsItem
import com.obnetra.gochat.lib.api.arouter.bean.VoiceGame
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.bean.BeanHeadLines
import com.obnetra.gochat.lib.message.bean.BeanSimpleVoiceUserInfo
import com.obnetra.gochat.lib.message.bean.BeanVoiceGift
import com.obnetra.gochat.lib.message.bean.BeanVoiceLuckyBag
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomGames
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomShare
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.model.MOVoiceChatGamesType
import com.obnetra.gochat.lib.message.model.MOVoiceChatType
import com.obnetra.gochat.lib.message.utils.MsgModelUtils
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.adapter.voice.message.VCBalootShareMessageItem
import com.obnetra.gochat.module.dating.adapter.voice.message.VCBoxGameMessageItem
import com.obnetra.gochat.module.dating.adapter.voice.message.VCDiceMessageItem
import com.obnetra.gochat.module.dating.adapter.voice.message.VCGamesMessageItem
import com.obnetra.gochat.module.dating.adapter.voice.message.VCGiftMessageItem
import com.obnetra.gochat.module.dating.adapter.voice.message.VCHeadLinesMessageItem
import com.obnetra.gochat.module.dating.adapter.voice.message.VCInviteJoinGameMessageItem
import com.obnetra.gochat.module.dating.adapter.voice.message.VCJoinMessageItem
import com.obnetra.gochat.module.dating.adapter.voice.message.VCLuckyBagMessageItem
import com.obnetra.gochat.module.dating.adapter.voice.message.VCLuckyNumberMessageItem
import com.obnetra.gochat.module.dating.adapter.voice.message.VCMulPKMessageItem
import com.obnetra.gochat.module.dating.adapter.voice.message.VCNoticeMessageItem
import com.obnetra.gochat.module.dating.adapter.voice.message.VCOfficialNoticeMessageItem
import com.obnetra.gochat.module.dating.adapter.voice.message.VCPKMessageItem
import com.obnetra.gochat.module.dating.adapter.voice.message.VCPollMessageItem
import com.obnetra.gochat.module.dating.adapter.voice.message.VCShareMessageItem
import com.obnetra.gochat.module.dating.adapter.voice.message.VCTextMessageItem
import com.obnetra.gochat.module.dating.adapter.voice.message.VCWheelGameMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.im.sdk.core.bean.BeanInviteJoinGame
import com.obnetra.im.sdk.core.bean.BeanSocketVoiceRoom
import com.obnetra.im.sdk.model.MOConversationType
import com.obnetra.module.rtcui.RtcStarer
import com.tencent.mars.xlog.Mloger
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/**
 * Declares no var fields; the current room id, room role, voice-chat flag and the user's own
 * profile are read from VoiceChatHelper and UserInfoUtils on each call.
 */
object VoiceChatUtils {
    /**
     * Three background drawables, indexed by positions 0 to 2.
     */
    val chatRoomBg = intArrayOf(R.drawable.voice_bg_0, R.drawable.voice_bg_1, R.drawable.voice_bg_2)

    /**
     * A null position falls back to index 0; any value outside 0..2 throws
     * ArrayIndexOutOfBoundsException from the array access.
     */
    fun getVoiceChatRoomBg(pos: Int? = 0) = chatRoomBg[pos ?: 0]

    /**
     * Room announcement event for the current room, with the text as payload and no extra data.
     */
    fun createAnnouncementMsg(content: String) = createVoiceChatMsg(MOVoiceChatType.RoomAnnouncement, content)

    /**
     * 普通公告
     */
    fun createNormalAnnouncementMsg(content: String) = createVoiceChatMsg(MOVoiceChatType.RoomAnnouncementNormal, content)

    /**
     * Targets whatever room id VoiceChatHelper holds at call time. The content becomes the JSON of
     * BeanSocketVoiceRoom(type code, payload): for example, RoomAnnouncement with payload "Hi"
     * yields an object holding that type's code and "Hi", which createVoiceChatMessageItem later
     * parses back to pick VCNoticeMessageItem.
     */
    fun createVoiceChatMsg(type: MOVoiceChatType, payload: String = "", extData: JSONObject? = null): MOMessage {
        val message = MOMessage.createMessage(VoiceChatHelper.getInstance().voiceChatId, MOConversationType.VoiceRoom)
        // extData is merged into the extra; when it is null the extra is left as createMessage
        // built it.
        if (extData != null) message.extra.makeJson(extData)
        message.msgType = MOMessageType.VOICE_CHAT_ROOM
        val beanSocketVoiceRoom = BeanSocketVoiceRoom(type.type, payload)
        message.content = JsonUtils.toJsonData(beanSocketVoiceRoom)
        // Each call draws a fresh message id and stamps the time from MTimeUtils.getServerMillis
        // instead of the device clock.
        message.msgId = MsgModelUtils.getMessageId()
        message.timestamp = MTimeUtils.getServerMillis()
        return message
    }

    /**
     * Same construction as the overload above, but addressed to the explicit roomId, so it does
     * not depend on VoiceChatHelper's current room.
     */
    fun createVoiceChatMsg(
        type: MOVoiceChatType, roomId: Long, payload: String = "", extData: JSONObject? = null
    ): MOMessage {
        val message = MOMessage.createMessage(roomId, MOConversationType.VoiceRoom)
        if (extData != null) message.extra.makeJson(extData)
        message.msgType = MOMessageType.VOICE_CHAT_ROOM
        val beanSocketVoiceRoom = BeanSocketVoiceRoom(type.type, payload)
        message.content = JsonUtils.toJsonData(beanSocketVoiceRoom)
        message.msgId = MsgModelUtils.getMessageId()
        message.timestamp = MTimeUtils.getServerMillis()
        return message
    }

    /**
     * Game events are encoded twice: BeanVoiceRoomGames(gameId, game type code, content) is
     * serialised into the payload string, which is then wrapped under VoiceRoomGame.
     * createVoiceChatMessageItem unwraps both layers and routes on the inner type.
     */
    fun createVoiceGameMsg(
        type: MOVoiceChatGamesType, gameId: Int, content: String, extData: JSONObject? = null
    ): MOMessage {
        return createVoiceChatMsg(
            MOVoiceChatType.VoiceRoomGame,
            JsonUtils.toJsonData(BeanVoiceRoomGames(gameId, type.type, content)),
            extData
        )
    }

    /**
     * Plain text message to the current room; senderId, when given, overrides the from field set
     * by createTextSendMessage.
     */
    fun createVoiceChatText(str: String, senderId: Long? = null, extData: JSONObject? = null): MOMessage =
        MOMessage.createTextSendMessage(VoiceChatHelper.getInstance().voiceChatId, MOConversationType.VoiceRoom, str).apply {
            if (senderId != null) this.from = senderId
            if (extData != null) {
                extra.makeJson(extData)
            }
        }

    /**
     * 用消息附带的用户信息更新联系人的头像、道具、昵称和性别
     */
    fun refreshUserInfo(contact: BeanContactInfo?, extra: JSONObject) {
        // Parses the whole extra JSON, in the shape addExtraData writes, as
        // BeanSimpleVoiceUserInfo.
        val beanSimpleVoiceUserInfo =
            JsonUtils.getDataJson<BeanSimpleVoiceUserInfo>(extra.toString())
        if (beanSimpleVoiceUserInfo != null) {
            // Nothing changes when parsing fails, the contact is null or it has no user. Otherwise
            // only avatar, item, nickname and gender are overwritten; the levels, medals and
            // family fields of the snapshot are not copied.
            if (contact != null && contact.user != null) {
                contact.user!!.avatar = beanSimpleVoiceUserInfo.avatar
                contact.user!!.item = beanSimpleVoiceUserInfo.item
                contact.user!!.nickname = beanSimpleVoiceUserInfo.nickname
                contact.user!!.gender = beanSimpleVoiceUserInfo.gender
            }
        }

    }

    /**
     * 添加额外数据：拼装自己的用户信息
     */
    fun addExtraData(msg: MOMessage) {
        // Only messages sent by the current user get a snapshot; received messages, and the case
        // with no loaded profile, leave the extra untouched.
        if (msg.isSender) {
            val userInfo = UserInfoUtils.getInstance().userInfo
            if (userInfo != null) {
                // Missing wealth, charm or noble records become level 0.
                val beanSimpleVoiceUserInfo = BeanSimpleVoiceUserInfo(
                    avatar = userInfo.avatar,
                    nickname = userInfo.nickname,
                    gender = userInfo.gender,
                    wealthLevel = userInfo.wealth?.level ?: 0,
                    charmLevel = userInfo.charm?.level ?: 0,
                    nobleLevel = userInfo.noble?.id ?: 0,
                    item = BeanPropsItem().apply {
                        // Only the bubble prop is carried over, and only when isExpire reports its
                        // expiry time (0L when absent) as not expired; every other prop stays
                        // unset on the new BeanPropsItem.
                        if (!MTimeUtils.isExpire(userInfo.item?.bubble?.expired ?: 0L)) bubble = userInfo.item!!.bubble
                    },
                    medals = userInfo.medals,
                    newUserMedalInfo = userInfo.newUserMedalInfo
                )
                // A family counts only with a positive id; otherwise familyName and familyLv keep
                // their defaults.
                val userFamily = UserInfoUtils.getInstance().userFamily?.takeIf { it.id > 0 }
                userFamily?.let {
                    beanSimpleVoiceUserInfo.familyName = it.name
                    beanSimpleVoiceUserInfo.familyLv = it.level?.level ?: 0
                }
                // The role is read from VoiceChatHelper at send time, so the snapshot holds the
                // role the sender had then.
                beanSimpleVoiceUserInfo.roomRole = VoiceChatHelper.getInstance().roomRole

                // The snapshot is serialised and merged into the extra, where
                // getSimpleVoiceUserInfoByMsgExtraData and refreshUserInfo read it back.
                msg.extra.makeJson(JsonUtils.toJsonData(beanSimpleVoiceUserInfo))
            }
        }
    }

    fun getSimpleVoiceUserInfoByMsgExtraData(msg: MOMessage): BeanSimpleVoiceUserInfo? {
        // length() counts the keys of the extra JSON object, so an empty extra yields null without
        // any parsing.
        return if (msg.extra.data.length() > 0) {
            JsonUtils.getDataJson<BeanSimpleVoiceUserInfo>(msg.extra.data.toString())
        } else {
            null
        }
    }

    /**
     * Built from the locally known contact of the sender, not from the message extra. It never
     * returns null: a missing contact or user gives a default bean. Props, medals, family and role
     * are not filled in here.
     */
    suspend fun getSimpleVoiceUserInfo(msg: MOMessage): BeanSimpleVoiceUserInfo =
        MessageClient.getInstance().contactManager().getContactById(msg.from)?.user?.run {
            BeanSimpleVoiceUserInfo(
                avatar = this.avatar,
                nickname = this.nickname,
                gender = this.gender,
                wealthLevel = this.wealth?.level ?: 0,
                charmLevel = this.charm?.level ?: 0,
                nobleLevel = this.noble?.id ?: 0
            )
        } ?: BeanSimpleVoiceUserInfo()

    /**
     * Resolves true at once unless an RTC call or call match is in progress. In that case a dialog
     * asks whether to go on, with confirm resolving true and cancel false.
     */
    suspend fun checkIsCallIngDialog(context: Context): Boolean = suspendCancellableCoroutine {
        if (ProHelper.getCall().isRtcCallIng(false) || ProHelper.getCall().isRtcCallMatch(false)) {
            // The dialog is built and shown on the main dispatcher, while the suspending caller
            // stays parked until a listener resumes it.
            mLaunch(mMain) {
                ConfirmCancelDialog()
                    .setContent(context.getString(com.valtador.hlah.R.string.voice_room_current_call_will_be_disconnected_continue_voice_room))
                    .setCancel(context.getString(com.obnetra.gochat.lib.common.R.string.tv_cancel))
                    .setConfirm(context.getString(com.valtador.hlah.R.string.continue_action))
                    .setConfirmListener {
                        // Resuming only while active skips a continuation that was cancelled while
                        // the dialog was open; the cancel that follows has no effect once the
                        // continuation has been resumed.
                        if (it.isActive) it.resume(true)
                        it.cancel()
                    }
                    .setCancelListener {
                        it.resume(false)
                    }.show(context)
            }
        } else it.resume(true)
    }

    /**
     * Always shows the dialog, on ActivityUtils' top activity, with strings taken from
     * StringUtils; confirm resolves true and cancel false.
     */
    suspend fun checkIsNeedChangeVoiceChatDialog(context: Context): Boolean =
        suspendCancellableCoroutine {
            mLaunch(mMain) {
                val next = it
                ConfirmCancelDialog()
                    .setContent(StringUtils.getString(com.valtador.hlah.R.string.voice_room_current_room_closed_do_you_want_to_enter_another))
                    .setCancel(StringUtils.getString(com.valtador.hlah.R.string.Cancel))
                    .setConfirm(StringUtils.getString(com.valtador.hlah.R.string.room_cfg_type_select_enter_room))
                    .setConfirmListener {
                        next.resume(true)
                    }
                    .setCancelListener {
                        next.resume(false)
                    }.show(ActivityUtils.getTopActivity())
            }
        }

    /**
     * Resolves true without a dialog when VoiceChatHelper reports no voice chat in progress.
     * Otherwise it shows the caller's content and confirm label, with confirm resolving true and
     * cancel false.
     */
    suspend fun checkIsVoiceChatIngDialog(
        context: Context,
        content: String,
        confirm: String
    ): Boolean =
        suspendCancellableCoroutine {
            if (!VoiceChatHelper.getInstance().isVoiceChatIng) it.resume(true)
            else mLaunch(mMain) {
                ConfirmCancelDialog()
                    .setContent(content)
                    .setCancel(context.getString(com.obnetra.gochat.lib.common.R.string.tv_cancel))
                    .setConfirm(confirm)
                    .setConfirmListener {
                        if (it.isActive) it.resume(true)
                        it.cancel()
                    }
                    .setCancelListener {
                        it.resume(false)
                    }.show(context)
            }
        }

    /**
     * Resolves true at once if RECORD_AUDIO is already granted. A context implementing
     * IVoiceRoomAudioPermission handles the request itself and resumes here with its result.
     * Otherwise the callback variant below maps grant and deny to true and false.
     */
    suspend fun checkPermission(context: Context): Boolean = suspendCancellableCoroutine { continuation ->
        if (PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
            // Already granted: resolves true; the cancel after it has no effect on a continuation
            // that has completed.
            if (continuation.isActive) continuation.resume(true)
            continuation.cancel()
        } else if (context is IVoiceRoomAudioPermission) {
            context.requestPermission(PermissionResultCallback(continuation))
        } else checkPermission(context, {
            continuation.resume(true)
        }, {
            continuation.resume(false)
        })
    }

    /**
     * Requests RECORD_AUDIO through PermissionUtils. Every callback is optional, and results
     * arrive only through them, never as a return value.
     */
    fun checkPermission(context: Context, onGrantedCallback: (() -> Unit)? = null, onDenyCallback: (() -> Unit)? = null, onPermissionDialogDismiss: (() -> Unit)? = null
    ) {
        PermissionUtils.permission(Manifest.permission.RECORD_AUDIO).callback { isAllGranted, granted, deniedForever, denied ->
            if (isAllGranted) { //权限已全部同意
                RtcStarer.log(" - 权限申请已全部同意   ${onGrantedCallback}")
                onGrantedCallback?.invoke()
            } else {
                RtcStarer.log("${denied.toString()} - 权限被永久拒绝")
                onDenyCallback?.invoke()
                ConfirmCancelDialog()
                    .setContent(string(com.obnetra.gochat.lib.common.R.string.common_go_set_audio))
                    .setCancel(StringUtils.getString(com.obnetra.gochat.lib.common.R.string.tv_cancel))
                    .setConfirm(StringUtils.getString(com.obnetra.module.rtcui.R.string.rtc_ui_go_setting))
                    .setConfirmListener {
                        // Confirm opens the app's system details settings and calls none of the
                        // callbacks; only cancel runs onPermissionDialogDismiss.
                        AppUtils.launchAppDetailsSettings()
                    }.setCancelListener {
                        onPermissionDialogDismiss?.invoke()
                    }.show(context)
            }
        }.request()
    }


    /**
     * Picks one entry of the welcome string array at random and replaces every literal "%s" with
     * name. An empty array would make random() on the empty index range throw
     * NoSuchElementException.
     */
    fun getWelcome(name: String): String {
        val array = Utils.getApp().resources.getStringArray(com.obnetra.gochat.module.message.R.array.message_voice_room_welcome)
        val s = array[array.indices.random()]
        return s.replace("%s", name)
    }


    /**
     * Maps a stored message to its list item by message type and returns null for every type not
     * listed below.
     */
    fun createVoiceChatMessageItem(msg: MOMessage): BaseMessageItem? {
        Mloger.i("crate Msg :" + msg.msgType)
        return when (msg.msgType) {
            MOMessageType.TEXT -> VCTextMessageItem(msg)
            MOMessageType.VOICE_CHAT_ROOM -> {
                // Room events need content that parses as BeanSocketVoiceRoom; if it does not, the
                // function returns null at once.
                val message = JsonUtils.getDataJson<BeanSocketVoiceRoom>(msg.content) ?: return null
                // The inner type code is converted back to MOVoiceChatType, reversing
                // createVoiceChatMsg; codes without a branch give null.
                return when (MOVoiceChatType.convert(message.type)) {
                    MOVoiceChatType.JoinRoom -> VCJoinMessageItem(msg)
                    MOVoiceChatType.RoomAnnouncement -> VCNoticeMessageItem(msg, message)
                    MOVoiceChatType.RoomAnnouncementNormal -> VCOfficialNoticeMessageItem(msg, message)
                    // Payload parse results are passed on as they are, so these items may receive
                    // null beans.
                    MOVoiceChatType.Share -> VCShareMessageItem(msg, JsonUtils.getDataJson<BeanVoiceRoomShare>(message.payload))
                    MOVoiceChatType.BalootShare -> VCBalootShareMessageItem(msg, JsonUtils.getDataJson<BalootShareBean>(message.payload))
                    MOVoiceChatType.HeadLines -> VCHeadLinesMessageItem(msg, JsonUtils.getDataJson<BeanHeadLines>(message.payload))
                    MOVoiceChatType.VoiceRoomGame -> {
                        // A game payload that fails to parse gives a null type, which
                        // createVoiceGameMessageItem maps to null.
                        val gameType = JsonUtils.getDataJson<BeanVoiceRoomGames>(message.payload)?.type
                        createVoiceGameMessageItem(gameType, msg)
                    }

                    MOVoiceChatType.InviteJoinGame -> {
                        val obj: BeanInviteJoinGame? = JsonUtils.getDataJson<BeanInviteJoinGame>(message.payload)
                        VCInviteJoinGameMessageItem(msg, message, obj)
                    }

                    else -> {
                        null
                    }
                }
            }

            // GROUP_GIFT and GROUP_GIFT_V2 both parse BeanVoiceGift from the content and build the
            // same item.
            MOMessageType.GROUP_GIFT -> {
                val beanVoiceGift = JsonUtils.getDataJson<BeanVoiceGift>(msg.content)
                VCGiftMessageItem(msg, beanVoiceGift)
            }

            MOMessageType.GROUP_GIFT_V2 -> {
                val beanVoiceGift = JsonUtils.getDataJson<BeanVoiceGift>(msg.content)
                VCGiftMessageItem(msg, beanVoiceGift)
            }

            // Received and sent lucky bags share one item type.
            MOMessageType.ReceiverLuckyBag, MOMessageType.SendLuckyBag -> {
                val beanVoiceLuckyBag = JsonUtils.getDataJson<BeanVoiceLuckyBag>(msg.content)
                VCLuckyBagMessageItem(msg, beanVoiceLuckyBag)
            }

            MOMessageType.VoiceChatGames -> {
                val beanVoiceGames = JsonUtils.getDataJson<VoiceGame>(msg.content)
                VCGamesMessageItem(msg, beanVoiceGames)
            }

            else -> {
                null
            }
        }
    }

    /**
     * True only for mic id -1.
     */
    fun isPresenter(micId: Int) = micId == -1

    /**
     * True only for mic id -2.
     */
    fun isHonoredGuest(micId: Int) = micId == -2

    /**
     * Exactly two role values, 100 and 1000, count as managers.
     */
    fun isManagerRole(role: Int) = role == 100 || role == 1000

    /**
     * Matches the inner game type code from BeanVoiceRoomGames against MOVoiceChatGamesType codes;
     * a null or unlisted type yields null.
     */
    private fun createVoiceGameMessageItem(type: Int?, msg: MOMessage): BaseMessageItem? {
        return when (type) {
            MOVoiceChatGamesType.WheelEnd.type -> VCWheelGameMessageItem(msg)
            MOVoiceChatGamesType.DiceResult.type -> VCDiceMessageItem(msg)
            MOVoiceChatGamesType.LuckyNumberResult.type -> VCLuckyNumberMessageItem(msg)
            // RoomPk maps to the poll item, while RoomPk2End below maps to the PK item.
            MOVoiceChatGamesType.RoomPk.type -> VCPollMessageItem(msg)
            MOVoiceChatGamesType.RoomPk2End.type -> VCPKMessageItem(msg)
            MOVoiceChatGamesType.RoomMulPk2End.type -> VCMulPKMessageItem(msg)
            MOVoiceChatGamesType.BoxGet.type -> VCBoxGameMessageItem(msg)
            else -> {
                null
            }
        }
    }
}
