/*
 * Public message model. Most properties read and write through the wrapped MOTMessage and its row
 * msg.msg. Two are exceptions: to, whose setter stores only a local override, and breath, which
 * lives only on this object. Parcelling writes the wrapped MOTMessage, then a flag and an optional
 * long for the override, and the Parcel constructor reads them back in that order. The companion's
 * factories pass their arguments to MsgModelUtils and wrap the MOTMessage it returns.
 */
package com.obnetra.gochat.lib.message.model

import android.os.Parcel
import android.os.Parcelable
import com.obnetra.gochat.lib.message.chat.model.MOMessageBody
import com.obnetra.gochat.lib.message.core.chat.MOTMessage
import com.obnetra.gochat.lib.message.utils.MsgModelUtils
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.im.sdk.core.bean.MOMsgAt
import com.obnetra.im.sdk.core.bean.MOMsgCoupleInvite
import com.obnetra.im.sdk.core.bean.MOMsgText
import com.obnetra.im.sdk.model.MOConversationType
import com.obnetra.im.sdk.model.MOExtData
import kotlin.random.Random

/**
 * @desc 对外的消息模型
 *
 * Wraps the internal MOTMessage, which wraps the database row (msg.msg). Reads and writes go
 * through to that row, so a message saved after a change is saved with the change.
 */
class MOMessage(val msg: MOTMessage) : Parcelable {

    // Set only for messages whose receiver is not derived from the row (gift copies in rooms).
    private var toOverride: Long? = null

    /**
     * Goes through MOTMessage.messageId rather than a row field directly.
     */
    var msgId: Long
        get() = msg.messageId
        set(value) {
            msg.messageId = value
        }

    /**
     * The conversation id is the row's chatId column.
     */
    var conversationId: Long
        get() = msg.msg.chatId
        set(value) {
            msg.msg.chatId = value
        }

    /**
     * The setter stores the enum's int type in the row, and the getter gets it back through
     * MOTMessage.
     */
    var conversationType: MOConversationType
        get() = msg.conversationType
        set(value) {
            msg.msg.conversationType = value.type
        }

    /** 发送者 */
    var from: Long
        get() = msg.from
        set(value) {
            // Sender id, kept through MOTMessage.
            msg.from = value
        }

    /** 接收者 */
    var to: Long
        get() = toOverride ?: msg.to
        set(value) {
            // The setter changes only the override, never the row. After to = 5, to reads 5
            // whatever msg.to holds, and the saved row is unchanged.
            toOverride = value
        }

    /** Json content of the message body */
    var content: String
        get() = msg.content
        set(value) {
            // Raw JSON; setting it does not go through body parsing.
            msg.content = value
        }

    var msgType: MOMessageType
        get() = msg.msgType
        set(value) {
            // Type, kept through MOTMessage.
            msg.msgType = value
        }

    var timestamp: Long
        get() = msg.timestamp
        set(value) {
            // Timestamp, kept through MOTMessage.
            msg.timestamp = value
        }

    /**
     * Stored as the int type and turned back into the enum by MOSendStatus.convert on each read.
     */
    var sendStatus: MOSendStatus
        get() = MOSendStatus.convert(msg.sendStatus)
        set(value) {
            msg.sendStatus = value.type
        }

    val isSender: Boolean
        get() = msg.isSender

    /**
     * Extension data, kept through MOTMessage.
     */
    var extra: MOExtData
        get() = msg.extra
        set(value) {
            msg.extra = value
        }

    /** readStatus != 0 */
    var isUnRead: Boolean
        get() = msg.isUnRead
        set(value) {
            // Unread flag, kept through MOTMessage.
            msg.isUnRead = value
        }

    /**
     * JvmName avoids a clash: isUnRead already compiles to setUnRead, and unRead would produce the
     * same setter.
     */
    var unRead: Boolean
        @JvmName("getUnReadFlag") get() = msg.isUnRead
        @JvmName("setUnReadFlag") set(value) {
            msg.isUnRead = value
        }

    var isBadge: Boolean
        get() = msg.isBadge
        set(value) {
            // Badge flag, kept through MOTMessage.
            msg.isBadge = value
        }

    /**
     * Same clash as unRead: isBadge already owns setBadge.
     */
    var badge: Boolean
        @JvmName("getBadgeFlag") get() = msg.isBadge
        @JvmName("setBadgeFlag") set(value) {
            msg.isBadge = value
        }

    var source: Int
        get() = msg.source
        set(value) {
            // Source, kept through MOTMessage.
            msg.source = value
        }

    var coinNum: Long?
        get() = msg.coinNum
        set(value) {
            // Coin amount, kept through MOTMessage; nullable.
            msg.coinNum = value
        }

    var coinStatus: Long?
        get() = msg.coinStatus
        set(value) {
            // Coin status, kept through MOTMessage; nullable.
            msg.coinStatus = value
        }

    var coinExpireTime: Long?
        get() = msg.coinExpireTime
        set(value) {
            // Coin expiry time, kept through MOTMessage; nullable.
            msg.coinExpireTime = value
        }

    var pointNum2: String?
        get() = msg.pointNum2
        set(value) {
            // Nullable text value, kept through MOTMessage.
            msg.pointNum2 = value
        }

    /** The row flashes once when shown (jump to an @ message); not stored */
    var breath: Boolean = false

    /**
     * Alias of breath. JvmName is needed because breath already compiles to setBreath, which
     * isBreath would also produce.
     */
    var isBreath: Boolean
        @JvmName("getBreathFlag") get() = breath
        @JvmName("setBreathFlag") set(value) {
            breath = value
        }

    /**
     * searchCount and msgCount both return the same MOTMessage.searchCount.
     */
    val searchCount: Int
        get() = msg.searchCount

    /** Matching messages of the chat, for search results */
    val msgCount: Int
        get() = msg.searchCount

    /** The body parsed from content; setting it rewrites content and type. */
    var body: MOMessageBody?
        get() = msg.getBody()
        set(value) {
            // MOTMessage.setBody does the rewrite described above.
            msg.setBody(value)
        }

    /**
     * A copy on its own row copy; changes to the clone do not reach this message.
     */
    fun clone(): MOMessage {
        // The override is copied as well, so the clone reports the same receiver.
        return MOMessage(msg.cloneMessage()).also { it.toOverride = toOverride }
    }

    /**
     * Built from the getters, so to, extra and the coin fields are left out.
     */
    override fun toString(): String {
        return "MOMessage(msgId=$msgId, conversationId=$conversationId, conversationType=$conversationType, msgType=$msgType, from=$from, sendStatus=$sendStatus, timestamp=$timestamp, content=$content)"
    }

    /**
     * Reads in writeToParcel's order: the MOTMessage first, then the flag, then the long only when
     * the flag is 1. A missing MOTMessage throws on !!.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable<MOTMessage>(MOTMessage::class.java.classLoader)!!) {
        if (parcel.readInt() == 1) toOverride = parcel.readLong()
    }

    /**
     * The override is encoded as 0 for none, or 1 followed by its value; for example, to set to 42
     * writes 1 and then 42.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(msg, flags)
        val t = toOverride
        if (t == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(t)
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable creator and the factories of outgoing and local messages. Factories leave msgId
     * and timestamp at 0; the send path (ISend) or the caller fills them.
     */
    companion object CREATOR : Parcelable.Creator<MOMessage> {
        override fun createFromParcel(parcel: Parcel): MOMessage {
            // Delegates to the Parcel constructor, which reads fields in write order.
            return MOMessage(parcel)
        }

        override fun newArray(size: Int): Array<MOMessage?> {
            // The array holds nulls until the caller fills it.
            return arrayOfNulls(size)
        }

        private fun wrap(message: MOTMessage): MOMessage {
            // Every factory returns its MOTMessage through this wrapper with no override set.
            return MOMessage(message)
        }

        fun createMessage(targetId: Long, conversationType: MOConversationType): MOMessage {
            // A TEXT message with empty content, for callers that fill the body themselves.
            return wrap(MsgModelUtils.createMessage(targetId, conversationType.type, MOMessageType.TEXT.type, ""))
        }

        fun createTextSendMessage(targetId: Long, conversationType: MOConversationType, text: String): MOMessage {
            // Plain text goes in as the content of a text message.
            return wrap(MsgModelUtils.createTextMessage(targetId, conversationType.type, text))
        }

        fun createTextSendMessage(targetId: Long, conversationType: MOConversationType, msg: MOMsgText.() -> Unit): MOMessage {
            // The lambda fills the MOMsgText that MsgModelUtils builds.
            return wrap(MsgModelUtils.createTextMessage(targetId, conversationType.type, msg))
        }

        fun createAtSendMessage(targetId: Long, conversationType: MOConversationType, msg: MOMsgAt.() -> Unit): MOMessage {
            // MsgModelUtils hands its MOMsgAt as it, and the caller's receiver lambda runs on that
            // object.
            return wrap(MsgModelUtils.createAtMessage(targetId, conversationType.type) { it.msg() })
        }

        fun createImageSendMessage(targetId: Long, conversationType: MOConversationType, imagePath: String, original: Boolean = true): MOMessage {
            // original defaults to true and is passed on unchanged to MsgModelUtils.
            return wrap(MsgModelUtils.createImageMessage(targetId, conversationType.type, imagePath, original))
        }

        fun createVideoSendMessage(targetId: Long, conversationType: MOConversationType, videoPath: String, duration: Int): MOMessage {
            // Path and duration go to MsgModelUtils unchanged.
            return wrap(MsgModelUtils.createVideoMessage(targetId, conversationType.type, videoPath, duration))
        }

        /** duration in milliseconds */
        fun createVoiceSendMessage(targetId: Long, conversationType: MOConversationType, voicePath: String, duration: Int): MOMessage {
            // The duration is passed on without conversion.
            return wrap(MsgModelUtils.createVoiceMessage(targetId, conversationType.type, voicePath, duration))
        }

        fun createFileSendMessage(targetId: Long, conversationType: MOConversationType, filePath: String, fileName: String): MOMessage {
            // File path and display name are passed separately.
            return wrap(MsgModelUtils.createFileMessage(targetId, conversationType.type, filePath, fileName))
        }

        fun createReplySendMessage(
            targetId: Long,
            conversationType: MOConversationType,
            fromUserId: Long,
            timestamp: Long,
            replyMsgType: Int,
            replyType: Int,
            replyMsgId: Long,
            replyMsgContent: String,
            content: String,
            areaId: String = "",
            isForward: Boolean = false
        ): MOMessage {
            // Every reply field is forwarded in order; areaId defaults to empty and isForward to
            // false.
            return wrap(
                MsgModelUtils.createReplyMessage(
                    targetId, conversationType.type, fromUserId, timestamp, replyMsgType, replyType,
                    replyMsgId, replyMsgContent, content, areaId, isForward
                )
            )
        }

        fun createVoiceInviteSendMessage(targetId: Long, conversationType: MOConversationType, roomId: Long, avatar: String, name: String): MOMessage {
            // Carries the room id, avatar and name of the invite.
            return wrap(MsgModelUtils.createVoiceInviteMessage(targetId, conversationType.type, roomId, avatar, name))
        }

        fun createDatingInviteSendMessage(
            targetId: Long, conversationType: MOConversationType, roomId: Long, avatar: String, name: String, mode: Int, token: String?
        ): MOMessage {
            // token may be null and is forwarded as is.
            return wrap(MsgModelUtils.createDatingInviteMessage(targetId, conversationType.type, roomId, avatar, name, mode, token))
        }

        /** Rock-paper-scissors: 1 rock, 2 scissors, 3 paper, drawn here. */
        fun createCaiquanMessage(targetId: Long, conversationType: MOConversationType): MOMessage {
            // The upper bound of nextInt is exclusive, so the draw is 1, 2 or 3 and never 4.
            return wrap(MsgModelUtils.createCaiquanMessage(targetId, conversationType.type, Random.nextInt(1, 4)))
        }

        /** Dice: 1 to 6, drawn here. */
        fun createTouziMessage(targetId: Long, conversationType: MOConversationType): MOMessage {
            // The upper bound 7 is exclusive, so the result ranges from 1 to 6.
            return wrap(MsgModelUtils.createTouziMessage(targetId, conversationType.type, Random.nextInt(1, 7)))
        }

        fun createTipsMessage(targetId: Long, conversationType: MOConversationType, tips: String): MOMessage {
            // Tips text is the whole content.
            return wrap(MsgModelUtils.createTipsMessage(targetId, conversationType.type, tips))
        }

        /**
         * isSend false makes it a message received from the conversation (the official account,
         * the secretary); true keeps it as sent by the current user.
         */
        fun createNotifyMessage(targetId: Long, conversationType: MOConversationType, text: String, isSend: Boolean = false): MOMessage {
            // The message is built as outgoing; the branch below rewrites it on the row itself.
            val message = wrap(MsgModelUtils.createNotifyMessage(targetId, conversationType.type, text))
            if (!isSend) {
                // The sender becomes the conversation target and isSelf turns false. A notify to
                // user 9 thus appears as sent by 9.
                message.msg.msg.senderId = targetId
                message.msg.msg.isSelf = false
            }
            return message
        }

        fun createQAMessage(targetId: Long, conversationType: MOConversationType, content: String): MOMessage {
            // Content is forwarded as given.
            return wrap(MsgModelUtils.createQAMessage(targetId, conversationType.type, content))
        }

        fun createRTCInviteSendMessage(targetId: Long, conversationType: MOConversationType, callType: Int): MOMessage {
            // callType is passed through unchanged to MsgModelUtils.
            return wrap(MsgModelUtils.createRTCInviteMessage(targetId, conversationType.type, callType))
        }

        fun createCustomMessage(targetId: Long, conversationType: MOConversationType, event: String, params: Map<String, String>?): MOMessage {
            // params may be null and is forwarded as is.
            return wrap(MsgModelUtils.createCustomMessage(targetId, conversationType.type, event, params))
        }

        fun createGiftMessage(targetId: Long, conversationType: MOConversationType, content: String): MOMessage {
            // One-to-one gift; content is the prepared JSON.
            return wrap(MsgModelUtils.createGiftMessage(targetId, conversationType.type, content))
        }

        fun createGroupGiftMessage(targetId: Long, conversationType: MOConversationType, content: String): MOMessage {
            // Group gift; content is the prepared JSON.
            return wrap(MsgModelUtils.createGroupGiftMessage(targetId, conversationType.type, content))
        }

        fun createCoupleInviteMessage(targetId: Long, conversationType: MOConversationType, content: String): MOMessage {
            // Takes the invite already as JSON text.
            return wrap(MsgModelUtils.createCoupleInviteMessage(targetId, conversationType.type, content))
        }

        fun createCoupleInviteMessage(targetId: Long, conversationType: MOConversationType, invite: MOMsgCoupleInvite): MOMessage {
            // The invite object is turned into JSON with JsonUtils and then goes through the
            // string overload above.
            return createCoupleInviteMessage(targetId, conversationType, JsonUtils.toJsonData(invite))
        }

        fun createRelationshipInviteMessage(targetId: Long, conversationType: MOConversationType, content: String): MOMessage {
            // Relationship invite built from prepared content.
            return wrap(MsgModelUtils.createRelationInviteMessage(targetId, conversationType.type, content))
        }

        fun createDatingActShareMessage(targetId: Long, conversationType: MOConversationType, content: String): MOMessage {
            // Share content is forwarded unchanged.
            return wrap(MsgModelUtils.createDatingActShareMessage(targetId, conversationType.type, content))
        }

        fun createGameBalootShareMessage(targetId: Long, conversationType: MOConversationType, content: String): MOMessage {
            // Share content is forwarded unchanged.
            return wrap(MsgModelUtils.createGameBalootShareMessage(targetId, conversationType.type, content))
        }
    }
}
