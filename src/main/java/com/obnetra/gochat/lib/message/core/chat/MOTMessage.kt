/*
 * Wraps one stored message row (MODBMessage) so callers can read and write chat message fields
 * through typed properties. Nearly every property reads or writes the wrapped row directly, so
 * edits land in the row itself. setBody and getBody convert between typed MOMessageBody subclasses
 * and the row's JSON content plus its content-type code. setBody picks a wire bean for each body
 * class, serializes it with JsonUtils and stores the type code; getBody decodes the type through
 * msgType and parses the content back with Gson into the matching bean. Parceling and cloneMessage
 * carry only the row, so anything held outside it is lost.
 */
package com.obnetra.gochat.lib.message.core.chat

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.chat.model.MOAnnounceMessageBody
import com.obnetra.gochat.lib.message.chat.model.MOAtMessageBody
import com.obnetra.gochat.lib.message.chat.model.MOCPInviteMessageBody
import com.obnetra.gochat.lib.message.chat.model.MOCaiquanMessageBody
import com.obnetra.gochat.lib.message.chat.model.MOCustomMessageBody
import com.obnetra.gochat.lib.message.chat.model.MODatingInviteMessageBody
import com.obnetra.gochat.lib.message.chat.model.MOFileMessageBody
import com.obnetra.gochat.lib.message.chat.model.MOGiftMessageBody
import com.obnetra.gochat.lib.message.chat.model.MOImageMessageBody
import com.obnetra.gochat.lib.message.chat.model.MOMessageBody
import com.obnetra.gochat.lib.message.chat.model.MOMomentTransferMessageBody
import com.obnetra.gochat.lib.message.chat.model.MONobleGiveMessageBody
import com.obnetra.gochat.lib.message.chat.model.MOQAMessageBody
import com.obnetra.gochat.lib.message.chat.model.MORTCInviteMessageBody
import com.obnetra.gochat.lib.message.chat.model.MORelationshipInviteMessageBody
import com.obnetra.gochat.lib.message.chat.model.MOReplyMessageBody
import com.obnetra.gochat.lib.message.chat.model.MOTextMessageBody
import com.obnetra.gochat.lib.message.chat.model.MOTouziMessageBody
import com.obnetra.gochat.lib.message.chat.model.MOVideoMessageBody
import com.obnetra.gochat.lib.message.chat.model.MOVoiceActShareMessageBody
import com.obnetra.gochat.lib.message.chat.model.MOVoiceInviteMessageBody
import com.obnetra.gochat.lib.message.chat.model.MOVoiceMessageBody
import com.obnetra.gochat.lib.message.chat.model.MoGameBalootShareMessageBody
import com.obnetra.gochat.lib.message.core.db.MODBMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.utils.MsgModelUtils
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.im.sdk.core.bean.MOMsgCoupleInvite
import com.obnetra.im.sdk.core.bean.MOMsgCustom
import com.obnetra.im.sdk.core.bean.MOMsgDatingActShare
import com.obnetra.im.sdk.core.bean.MOMsgDatingInvite
import com.obnetra.im.sdk.core.bean.MOMsgFile
import com.obnetra.im.sdk.core.bean.MOMsgGame
import com.obnetra.im.sdk.core.bean.MOMsgGameBalootShare
import com.obnetra.im.sdk.core.bean.MOMsgGift
import com.obnetra.im.sdk.core.bean.MOMsgImage
import com.obnetra.im.sdk.core.bean.MOMsgMomentTransfer
import com.obnetra.im.sdk.core.bean.MOMsgNobleGive
import com.obnetra.im.sdk.core.bean.MOMsgRTCInvite
import com.obnetra.im.sdk.core.bean.MOMsgRelationshipInvite
import com.obnetra.im.sdk.core.bean.MOMsgReply
import com.obnetra.im.sdk.core.bean.MOMsgText
import com.obnetra.im.sdk.core.bean.MOMsgVideo
import com.obnetra.im.sdk.core.bean.MOMsgVoice
import com.obnetra.im.sdk.core.bean.MOMsgVoiceInvite
import com.obnetra.im.sdk.core.bean.Question
import com.obnetra.im.sdk.model.MOConversationType
import com.obnetra.im.sdk.model.MOExtData
import com.obnetra.im.sdk.utils.MConfigManager

/**
 * @desc 消息内部模型
 */
class MOTMessage : Parcelable {

    /**
     * The single source of truth for this wrapper. The constructor stores the caller's row as
     * given, so two wrappers over the same row see each other's writes.
     */
    val msg: MODBMessage

    var messageId: Long
        get() = msg.msgId
        set(messageId) {
            msg.msgId = messageId
        }

    /**
     * The initializer and the default setter only fill an unused backing field. The getter ignores
     * that field and always returns msg.chatId, so assigning this property has no visible effect.
     */
    var conversationId: Long = 0L
        get() = msg.chatId

    /**
     * The type is decoded from the row's stored code on every read through
     * MOConversationType.convert. Assignments go to the unused backing field, so the stored code
     * is the only thing that counts.
     */
    var conversationType: MOConversationType = MOConversationType.SingleChat
        get() = MOConversationType.convert(msg.conversationType)

    /**
     * The value is derived from the row's isSelf flag. When the row is marked as self-sent, the
     * getter returns the current MConfigManager.userName rather than the stored senderId. The
     * getter also caches the result in the backing field, but nothing else reads that field.
     */
    var from: Long = 0L
        get() {
            field = if (msg.isSelf) MConfigManager.userName else msg.senderId
            return field
        }
        set(from) {
            // Setting the sender also updates isSelf by comparing it with the current user. For
            // example, with userName 1001, assigning 1001 sets isSelf true, and assigning 2002
            // sets it false, which the getter then reads back as senderId 2002.
            msg.senderId = from
            msg.isSelf = from == MConfigManager.userName
        }

    /**
     * The recipient is always derived and never stored. For a self-sent message it is the row's
     * chatId; otherwise it is the current user. The private setter only writes the backing field,
     * which the getter overwrites on every read.
     */
    var to: Long = 0L
        get() {
            field = if (msg.isSelf) msg.chatId else MConfigManager.userName
            return field
        }
        private set

    var content: String
        get() = msg.content
        set(body) {
            msg.content = body
        }

    /**
     * This is recomputed from from on every read. Because from returns userName whenever isSelf is
     * set, the result is true for every self-sent row, and also for any row whose senderId equals
     * the current user.
     */
    var isSender: Boolean = false
        get() = from == MConfigManager.userName
        private set

    /**
     * The getter creates the attribute object lazily. On the first read of a row with no
     * attribute, it stores a new empty MOExtData on the row, so a read mutates the row. Every
     * later read returns that same instance, so callers can edit it in place.
     */
    var extra: MOExtData
        get() {
            if (msg.attrbute == null) {
                msg.attrbute = MOExtData()
            }
            return msg.attrbute!!
        }
        set(attribute) {
            msg.attrbute = attribute
        }

    /**
     * This field and the three coin and point fields after it pass straight through to the row.
     * They keep its nulls, and nothing here validates or converts them.
     */
    var coinNum: Long?
        get() = msg.coinNum
        set(num) {
            msg.coinNum = num
        }

    var pointNum2: String?
        get() = msg.pointNum2
        set(num) {
            msg.pointNum2 = num
        }

    var coinStatus: Long?
        get() = msg.coinStatus
        set(coinStatus) {
            msg.coinStatus = coinStatus
        }

    var coinExpireTime: Long?
        get() = msg.coinExpireTime
        set(coinExpireTime) {
            msg.coinExpireTime = coinExpireTime
        }

    /**
     * The getter decodes msg.contentType on every read. The setter writes both the numeric code
     * and the backing field, but the field is never read, so a contentType written elsewhere, as
     * in setBody, is what this property reports.
     */
    var msgType: MOMessageType = MOMessageType.TEXT
        get() = MOMessageType.convert(msg.contentType)
        set(value) {
            msg.contentType = value.type
            field = value
        }

    var timestamp: Long
        get() = msg.timestamp
        set(timeStamp) {
            msg.timestamp = timeStamp
        }


    var sendStatus: Int
        get() = msg.sendStatus
        set(sendStatus) {
            msg.sendStatus = sendStatus
        }


    /**
     * Any nonzero readStatus counts as unread. Assigning true stores 1 and assigning false stores
     * 0, so a value written here reads back unchanged.
     */
    var isUnRead: Boolean
        get() = msg.readStatus != 0
        set(isRead) {
            msg.readStatus = if (isRead) 1 else 0
        }

    /**
     * The stored badge value is mapped the same way as readStatus: any nonzero value reads as
     * true, and writes store 1 or 0.
     */
    var isBadge: Boolean
        get() = msg.badge != 0
        set(isBadge) {
            msg.badge = if (isBadge) 1 else 0
        }

    /**
     * This is the only state held outside the row. It is not written to a parcel and not carried
     * by cloneMessage, so it resets to 0 in both cases.
     */
    var searchCount: Int = 0

    var source: Int
        get() = msg.source
        set(source) {
            msg.source = source
        }


    /**
     * The row is wrapped as given, without copying. All later property writes modify the caller's
     * MODBMessage.
     */
    constructor(msg: MODBMessage) {
        this.msg = msg
    }


    /**
     * The when branches test the body's runtime class from top to bottom, so if one listed body
     * class extends another, the earlier branch wins. A null body or an unlisted class falls to
     * else: the payload becomes an empty string and type keeps its TEXT default. Each branch
     * copies the body's fields into a wire bean from the IM SDK. getBody later parses the content
     * back into the same bean class.
     */
    fun setBody(body: MOMessageBody?) {
        var type: MOMessageType? = MOMessageType.TEXT
        val msgBody: Any? = when (body) {
            is MOTextMessageBody -> {
                type = MOMessageType.TEXT
                MOMsgText(body.text, body.top)
            }
            is MOVoiceMessageBody -> {
                type = MOMessageType.VOICE
                MOMsgVoice(body.remoteUrl, body.duration)
            }
            is MOGiftMessageBody -> {
                type = MOMessageType.GIFT
                MOMsgGift(body.gift, body.giveType, body.num, body.rank, body.userId)
            }
            is MOVideoMessageBody -> {
                type = MOMessageType.VIDEO
                MOMsgVideo(body.remoteUrl, body.coverUrl, body.width, body.height, body.size, body.duration)
            }
            is MOImageMessageBody -> {
                type = MOMessageType.IMAGE
                MOMsgImage(body.remoteUrl, body.width, body.height, body.size)
            }
            is MOReplyMessageBody -> {
                type = MOMessageType.REPLY
                MOMsgReply(body.senderId, body.sendTime, body.sendType, body.replyType, body.sendMsgId, body.sendContent, body.replyContent, body.atId, body.top)
            }

            is MOQAMessageBody -> {
                type = MOMessageType.QA
                Question(body.id, body.desc, body.answers, body.isQuestion, body.answerToMsgId, body.answerIndex)
            }

            is MOFileMessageBody -> {
                type = MOMessageType.FILE
                MOMsgFile(body.remoteUrl, body.fileName, body.size)
            }
            is MOCustomMessageBody -> {
                type = MOMessageType.CUSTOM
                MOMsgCustom(body.event, body.params)
            }
            is MODatingInviteMessageBody -> {
                type = MOMessageType.DATING_INVITE
                MOMsgDatingInvite(body.roomId, body.avatar, body.name, body.mode, body.token)
            }
            is MOMomentTransferMessageBody -> {
                type = MOMessageType.MOMENT_TRANSFER
                MOMsgMomentTransfer(body.text, body.momentId, body.pic)
            }
            is MONobleGiveMessageBody -> {
                type = MOMessageType.NOBLE_GIVE
                MOMsgNobleGive(body.nobleId, body.title, body.icon, body.desc)
            }
            is MOCaiquanMessageBody -> {
                type = MOMessageType.GAME_CAIQUAN
                // The caiquan and touzi games serialize the same MOMsgGame bean. Only the
                // content-type code written below lets getBody tell them apart.
                MOMsgGame(body.value, body.status)
            }
            is MOTouziMessageBody -> {
                type = MOMessageType.GAME_TOUZI
                MOMsgGame(body.value, body.status)
            }
            is MORTCInviteMessageBody -> {
                type = MOMessageType.RTC_INVITE
                MOMsgRTCInvite(body.callType)
            }
            is MOVoiceInviteMessageBody -> {
                type = MOMessageType.VOICE_INVITE
                MOMsgVoiceInvite(body.roomId, body.avatar, body.name)
            }
            is MOCPInviteMessageBody -> {
                type = MOMessageType.COUPLE_INVITE
                MOMsgCoupleInvite(body.desc, body.answers, body.answer, body.isInvite, body.answerToMsgId, body.answerIndex, body.intimacy)
            }
            is MORelationshipInviteMessageBody -> {
                type = MOMessageType.RELATIONSHIP_INVITE
                MOMsgRelationshipInvite(body.desc, body.answers, body.answer, body.isInvite, body.answerToMsgId, body.answerIndex, body.intimacy,body.type)
            }
            is MOVoiceActShareMessageBody -> {
                type = MOMessageType.DATING_ACT_SHARE
                MOMsgDatingActShare(body.activityParam)
            }
            is MoGameBalootShareMessageBody -> {
                type = MOMessageType.GAME_ROOM_BALOOT_SHARE
                // A null player list is replaced with an empty ArrayList before serializing. This
                // way the bean is never given a null players value.
                MOMsgGameBalootShare(
                    gameId = body.gameId,
                    account = body.account,
                    roomId = body.roomId,
                    type = body.type,
                    gameplay = body.gameplay,
                    thinkTime = body.thinkTime,
                    players = body.players ?: ArrayList(),
                    ticketCoin = body.ticketCoin,
                    winCoin = body.winCoin,
                    needPsw = body.needPsw
                )
            }
            else -> ""
        }
        // The content is overwritten on every call, so a previous body of a different type is
        // discarded entirely.
        msg.content = JsonUtils.toJsonData(msgBody)
        // The type code is written directly to the row rather than through msgType, which reads
        // the same column.
        msg.contentType = type?.type ?: 0

        // contentExt is reset to null for every non-voice body. This keeps a stale local path from
        // surviving when a message's body is replaced.
        var contentExt: String? = null
        if (body is MOVoiceMessageBody) {
            // The local file path travels in a single-argument MOMsgVoice bean. getBody reads it
            // back from that bean's url, keeping the local path separate from the remote URL
            // stored in content.
            contentExt = JsonUtils.toJsonData(MOMsgVoice(body.localUrl))
        }
        msg.contentExt = contentExt
    }

    /**
     * The type is read through msgType, and the content is parsed with the matching bean. Most
     * branches create the body before parsing, so empty content or a parse failure still yields a
     * body of the right class with default values. Parse exceptions are printed and swallowed,
     * never rethrown. Types with no branch return null. For example, a VOICE row whose content
     * holds a remote URL and a duration of 12, plus a contentExt with a local path, yields an
     * MOVoiceMessageBody with all three set.
     */
    fun getBody(): MOMessageBody? {
        val bodyContent = msg.content
        val messageType = msgType
        var messageBody: MOMessageBody? = null
        var object4Content: Any? = null
        when (messageType) {
            MOMessageType.TEXT -> {
                messageBody = MOTextMessageBody()
                var gson = Gson()
                // Parsing is skipped when the content is null or empty, so object4Content stays
                // null and the text body keeps its defaults.
                if (!TextUtils.isEmpty(bodyContent)) {
                    try {
                        object4Content = gson.fromJson<MOMsgText>(bodyContent, object : TypeToken<MOMsgText>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                if (object4Content != null) {
                    val text = object4Content as MOMsgText
                    messageBody.text = text.text
                    messageBody.top = text.top
                }
            }
            // AT content is decoded by MsgModelUtils rather than by Gson here. The fields are
            // copied only when that helper returns non-null; otherwise an empty MOAtMessageBody is
            // returned.
            MOMessageType.AT -> {
                val atBody = MOAtMessageBody()
                val atMsg = MsgModelUtils.getMessageToAt(bodyContent)
                if (atMsg != null) {
                    atBody.text = atMsg.text
                    atBody.top = atMsg.top
                    atBody.memberId = atMsg.memberId
                }
                messageBody = atBody
            }
            MOMessageType.IMAGE -> {
                messageBody = MOImageMessageBody()
                var gson = Gson()
                if (!TextUtils.isEmpty(bodyContent)) {
                    try {
                        object4Content = gson.fromJson<MOMsgImage>(bodyContent, object : TypeToken<MOMsgImage>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                if (object4Content != null) {
                    val image = object4Content as MOMsgImage
                    messageBody.remoteUrl = image.url
                    messageBody.height = image.h
                    messageBody.size = image.s
                    messageBody.width = image.w
                    messageBody.original = image.o
                }
            }

            MOMessageType.FILE -> {
                messageBody = MOFileMessageBody()
                var gson = Gson()
                if (!TextUtils.isEmpty(bodyContent)) {
                    try {
                        object4Content = gson.fromJson<MOMsgFile>(bodyContent, object : TypeToken<MOMsgFile>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                if (object4Content != null) {
                    val file = object4Content as MOMsgFile
                    messageBody.remoteUrl = file.url
                    messageBody.size = file.s
                    messageBody.fileName = file.name
                }
            }

            MOMessageType.VOICE -> {
                messageBody = MOVoiceMessageBody()
                var gson = Gson()
                if (!TextUtils.isEmpty(bodyContent)) {
                    try {
                        object4Content = gson.fromJson<MOMsgVoice>(bodyContent, object : TypeToken<MOMsgVoice>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                if (object4Content != null) {
                    val voice = object4Content as MOMsgVoice
                    messageBody.remoteUrl = voice.url
                    messageBody.duration = voice.duration
                }

                // The local path comes from contentExt, which setBody fills only for voice bodies.
                // If it is empty or unparsable, localUrl keeps its default while the remote fields
                // parsed above stay set.
                val localBodyContent = msg.contentExt
                gson = Gson()
                var localObject: Any? = null
                if (!TextUtils.isEmpty(localBodyContent)) {
                    try {
                        localObject = gson.fromJson<MOMsgVoice>(localBodyContent, object : TypeToken<MOMsgVoice>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                if (localObject != null) {
                    val voiceLocal = localObject as MOMsgVoice
                    messageBody.localUrl = voiceLocal.url
                }
            }

            MOMessageType.GIFT -> {
                messageBody = MOGiftMessageBody()
                var gson = Gson()
                if (!TextUtils.isEmpty(bodyContent)) {
                    try {
                        object4Content = gson.fromJson<MOMsgGift>(bodyContent, object : TypeToken<MOMsgGift>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                if (object4Content != null) {
                    val gift = object4Content as MOMsgGift
                    messageBody.gift = gift.gift
                    messageBody.giveType = gift.giveType
                    messageBody.num = gift.num
                    messageBody.rank = gift.rank
                    messageBody.userId = gift.userId
                }
            }

            MOMessageType.VIDEO -> {
                messageBody = MOVideoMessageBody()
                var gson = Gson()
                if (!TextUtils.isEmpty(bodyContent)) {
                    try {
                        object4Content = gson.fromJson<MOMsgVideo>(bodyContent, object : TypeToken<MOMsgVideo>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                if (object4Content != null) {
                    val video = object4Content as MOMsgVideo
                    messageBody.remoteUrl = video.url
                    messageBody.height = video.h
                    messageBody.size = video.s
                    messageBody.width = video.w
                    messageBody.coverUrl = video.cover
                    messageBody.duration = video.duration
                    messageBody.pass = video.pass
                }
            }
            MOMessageType.REPLY -> {
                messageBody = MOReplyMessageBody()
                var gson = Gson()
                if (!TextUtils.isEmpty(bodyContent)) {
                    try {
                        // This branch parses into MOReplyMessageBody itself, not into the
                        // MOMsgReply bean that setBody writes. Values come back only where the
                        // JSON names written by MOMsgReply match MOReplyMessageBody's fields.
                        object4Content = gson.fromJson<MOReplyMessageBody>(bodyContent, object : TypeToken<MOReplyMessageBody>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                if (object4Content != null) {
                    val reply = object4Content as MOReplyMessageBody
                    messageBody.senderId = reply.senderId
                    messageBody.sendTime = reply.sendTime
                    messageBody.sendType = reply.sendType
                    messageBody.replyType = reply.replyType
                    messageBody.sendMsgId = reply.sendMsgId
                    messageBody.sendContent = reply.sendContent
                    messageBody.replyContent = reply.replyContent
                    messageBody.atId = reply.atId
                    messageBody.top = reply.top
                }
            }
            MOMessageType.QA -> {
                messageBody = MOQAMessageBody()
                var gson = Gson()
                if (!TextUtils.isEmpty(bodyContent)) {
                    try {
                        object4Content = gson.fromJson<Question>(bodyContent, object : TypeToken<Question>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                if (object4Content != null) {
                    val question = object4Content as Question
                    messageBody.id = question.id
                    // A missing description becomes an empty string, and missing answers become an
                    // empty list. Code reading a parsed QA body therefore gets non-null values for
                    // both.
                    messageBody.desc = question.desc ?: ""
                    messageBody.answers = question.answers ?: emptyList()
                    messageBody.isQuestion = question.isQuestion
                    messageBody.answerToMsgId = question.answerToMsgId
                    messageBody.answerIndex = question.answerIndex
                }
            }
            MOMessageType.DATING_INVITE -> {
                messageBody = MODatingInviteMessageBody()
                var gson = Gson()
                if (!TextUtils.isEmpty(bodyContent)) {
                    try {
                        object4Content = gson.fromJson<MOMsgDatingInvite>(bodyContent, object : TypeToken<MOMsgDatingInvite>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (object4Content != null) {
                    val invite = object4Content as MOMsgDatingInvite
                    messageBody.roomId = invite.roomId
                    // Null avatar and name become empty strings. The room id, mode and token are
                    // copied as parsed.
                    messageBody.avatar = invite.avatar ?: ""
                    messageBody.name = invite.name ?: ""
                    messageBody.mode = invite.mode
                    messageBody.token = invite.token
                }
            }
            MOMessageType.MOMENT_TRANSFER -> {
                messageBody = MOMomentTransferMessageBody()
                var gson = Gson()
                if (!TextUtils.isEmpty(bodyContent)) {
                    try {
                        object4Content = gson.fromJson<MOMsgMomentTransfer>(bodyContent, object : TypeToken<MOMsgMomentTransfer>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (object4Content != null) {
                    val invite = object4Content as MOMsgMomentTransfer
                    messageBody.text = invite.text ?: ""
                    messageBody.momentId = invite.momentId
                    messageBody.pic = invite.pic ?: ""
                }
            }
            MOMessageType.NOBLE_GIVE -> {
                messageBody = MONobleGiveMessageBody()
                var gson = Gson()
                if (!TextUtils.isEmpty(bodyContent)) {
                    try {
                        object4Content = gson.fromJson<MOMsgNobleGive>(bodyContent, object : TypeToken<MOMsgNobleGive>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (object4Content != null) {
                    val invite = object4Content as MOMsgNobleGive
                    messageBody.nobleId = invite.nobleId
                    messageBody.title = invite.title
                    messageBody.icon = invite.icon
                    messageBody.desc = invite.desc
                }
            }
            MOMessageType.GAME_CAIQUAN -> {
                messageBody = MOCaiquanMessageBody()
                var gson = Gson()
                if (!TextUtils.isEmpty(bodyContent)) {
                    try {
                        object4Content = gson.fromJson<MOMsgGame>(bodyContent, object : TypeToken<MOMsgGame>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (object4Content != null) {
                    val invite = object4Content as MOMsgGame
                    messageBody.value = invite.value
                    messageBody.status = invite.status
                }
            }
            MOMessageType.GAME_TOUZI -> {
                messageBody = MOTouziMessageBody()
                var gson = Gson()
                if (!TextUtils.isEmpty(bodyContent)) {
                    try {
                        object4Content = gson.fromJson<MOMsgGame>(bodyContent, object : TypeToken<MOMsgGame>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (object4Content != null) {
                    val invite = object4Content as MOMsgGame
                    messageBody.value = invite.value
                    messageBody.status = invite.status
                }
            }
            MOMessageType.RTC_INVITE -> {
                messageBody = MORTCInviteMessageBody()
                var gson = Gson()
                if (!TextUtils.isEmpty(bodyContent)) {
                    try {
                        object4Content = gson.fromJson<MOMsgRTCInvite>(bodyContent, object : TypeToken<MOMsgRTCInvite>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (object4Content != null) {
                    val invite = object4Content as MOMsgRTCInvite
                    messageBody.callType = invite.callType
                }
            }
            // Announcements are decoded by MsgModelUtils. setBody has no branch for them, so this
            // direction only reads them. If the helper returns null, an MOAnnounceMessageBody with
            // default fields is returned.
            MOMessageType.ANNOUNCE_HELP -> {
                messageBody = MOAnnounceMessageBody()
                val announceMessage = MsgModelUtils.getMessageToAnnounce(bodyContent)
                if (announceMessage != null) {
                    messageBody.id = announceMessage.id
                    messageBody.type = announceMessage.type
                    messageBody.title = announceMessage.title
                    messageBody.subTitle = announceMessage.subTitle
                    messageBody.btnText = announceMessage.btnText
                    messageBody.content = announceMessage.content
                    messageBody.sendTime = announceMessage.sendTime
                    messageBody.status = announceMessage.status
                    messageBody.coverImg = announceMessage.coverImg
                    messageBody.linkType = announceMessage.linkType
                    messageBody.linkUrl = announceMessage.linkUrl
                    messageBody.param = announceMessage.param
                }
            }
            // Unlike the other branches, the body is built only after parsing, because the event
            // is a constructor argument. A parse failure or empty content gives an event of an
            // empty string and default params.
            MOMessageType.CUSTOM -> {
                var gson = Gson()
                if (!TextUtils.isEmpty(bodyContent)) {
                    try {
                        object4Content = gson.fromJson<MOMsgCustom>(bodyContent, object : TypeToken<MOMsgCustom>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (object4Content != null) {
                    val custom = object4Content as MOMsgCustom
                    messageBody = MOCustomMessageBody(custom.event)
                    // The params are replaced only when the payload is present, so a missing
                    // payload leaves the constructor's default params in place.
                    if (custom.payload != null) {
                        messageBody.params = custom.payload
                    }
                } else {
                    messageBody = MOCustomMessageBody("")
                }
            }
            MOMessageType.VOICE_INVITE -> {
                messageBody = MOVoiceInviteMessageBody()
                var gson = Gson()
                if (!TextUtils.isEmpty(bodyContent)) {
                    try {
                        object4Content = gson.fromJson<MOMsgVoiceInvite>(bodyContent, object : TypeToken<MOMsgVoiceInvite>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (object4Content != null) {
                    val invite = object4Content as MOMsgVoiceInvite
                    messageBody.roomId = invite.roomId
                    messageBody.avatar = invite.avatar ?: ""
                    messageBody.name = invite.name ?: ""
                }
            }
            MOMessageType.COUPLE_INVITE -> {
                messageBody = MOCPInviteMessageBody()
                var gson = Gson()
                if (!TextUtils.isEmpty(bodyContent)) {
                    try {
                        object4Content = gson.fromJson<MOMsgCoupleInvite>(bodyContent, object : TypeToken<MOMsgCoupleInvite>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (object4Content != null) {
                    val invite = object4Content as MOMsgCoupleInvite
                    messageBody.desc = invite.desc
                    messageBody.answers = invite.answers
                    // answer falls back to answerText when answer is null. This lets either JSON
                    // field fill the body's answer.
                    messageBody.answer = invite.answer ?: invite.answerText
                    messageBody.isInvite = invite.isInvite
                    messageBody.answerToMsgId = invite.answerToMsgId
                    messageBody.answerIndex = invite.answerIndex
                    messageBody.intimacy = invite.intimacy
                    messageBody.isFromGift = invite.isFromGift
                }
            }
            MOMessageType.RELATIONSHIP_INVITE -> {
                messageBody = MORelationshipInviteMessageBody()
                var gson = Gson()
                if (!TextUtils.isEmpty(bodyContent)) {
                    try {
                        object4Content = gson.fromJson<MOMsgRelationshipInvite>(bodyContent, object : TypeToken<MOMsgRelationshipInvite>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (object4Content != null) {
                    val invite = object4Content as MOMsgRelationshipInvite
                    messageBody.desc = invite.desc
                    messageBody.answers = invite.answers
                    // A missing answer becomes an empty string. The remaining relationship fields,
                    // including type, are copied as parsed.
                    messageBody.answer = invite.answer ?: ""
                    messageBody.isInvite = invite.isInvite
                    messageBody.answerToMsgId = invite.answerToMsgId
                    messageBody.answerIndex = invite.answerIndex
                    messageBody.intimacy = invite.intimacy
                    messageBody.type = invite.type
                }
            }
            MOMessageType.DATING_ACT_SHARE -> {
                messageBody = MOVoiceActShareMessageBody()
                var gson = Gson()
                if (!TextUtils.isEmpty(bodyContent)) {
                    try {
                        object4Content = gson.fromJson<MOMsgDatingActShare>(bodyContent, object : TypeToken<MOMsgDatingActShare>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (object4Content != null) {
                    val invite = object4Content as MOMsgDatingActShare
                    messageBody.activityParam = invite.activityParam
                }
            }
            MOMessageType.GAME_ROOM_BALOOT_SHARE -> {
                val shareBody = MoGameBalootShareMessageBody()
                // The whole parse-and-copy step runs inside runCatching, and its result is
                // discarded. Any exception there, including from the cast or field copies, is
                // swallowed, and the partly filled shareBody is still returned.
                runCatching {
                    var gson = Gson()
                    if (!TextUtils.isEmpty(bodyContent)) {
                        try {
                            object4Content = gson.fromJson<MOMsgGameBalootShare>(bodyContent, object : TypeToken<MOMsgGameBalootShare>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (object4Content != null) {
                        val share = object4Content as MOMsgGameBalootShare
                        shareBody.gameId = share.gameId
                        shareBody.account = share.account
                        shareBody.roomId = share.roomId
                        shareBody.type = share.type
                        shareBody.gameplay = share.gameplay
                        shareBody.thinkTime = share.thinkTime
                        shareBody.players = share.players
                        shareBody.ticketCoin = share.ticketCoin
                        shareBody.winCoin = share.winCoin
                        shareBody.needPsw = share.needPsw
                    }
                }
                messageBody = shareBody
            }
            else -> {
            }
        }
        return messageBody
    }


    /**
     * The clone is a new wrapper over msg.copy(). searchCount is not carried over, so the clone
     * starts at 0.
     */
    fun cloneMessage(): MOTMessage {
        return MOTMessage(msg.copy())
    }


    /**
     * This reads back exactly what writeToParcel writes, a single parcelable row, using
     * MODBMessage's class loader. If the parcel holds a null row, the !! throws a
     * NullPointerException.
     */
    constructor(`in`: Parcel) : this(`in`.readParcelable<MODBMessage>(MODBMessage::class.java.classLoader)!!)

    /**
     * Only the row is written. searchCount and the cached backing fields are not, and the derived
     * properties recompute from the row on the other side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(msg, flags)
    }

    /**
     * Returns 0, meaning the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR is exposed as a static CREATOR field, which Android's
     * Parcelable mechanism looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<MOTMessage> {
        override fun createFromParcel(`in`: Parcel): MOTMessage {
            return MOTMessage(`in`)
        }

        /**
         * The array holds nulls of the requested size, which the parceling code fills in.
         */
        override fun newArray(size: Int): Array<MOTMessage?> {
            return arrayOfNulls<MOTMessage>(size)
        }
    }
}
