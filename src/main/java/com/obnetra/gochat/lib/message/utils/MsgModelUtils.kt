/*
 * Builds, parses and summarises chat messages. The create methods either serialise a payload bean
 * with JsonUtils.toJsonData or take an already serialised string as is, and all of them funnel
 * into createMessage, which wraps a MODBMessage in an MOTMessage marked as sent by the current
 * account. Incoming data goes the other way: getMessageByReceiver turns a BeanReceiver, given as
 * JSON or text, into an MOMessage, and the getMessageTo parsers decode a content string back into
 * its bean, returning null on empty or malformed input. The two summary methods switch on
 * MOMessageType and use those parsers to render one-line previews, either styled for in-app
 * display or prefixed with a sender name. The object holds no state of its own; getMessageId is
 * its only synchronised member.
 */
package com.obnetra.gochat.lib.message.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BalootShareBean
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.message.R
import com.obnetra.gochat.lib.message.bean.MsgAnnounceType
import com.obnetra.gochat.lib.message.bean.MsgTips
import com.obnetra.gochat.lib.message.bean.TipType
import com.obnetra.gochat.lib.message.core.chat.MOTMessage
import com.obnetra.gochat.lib.message.core.db.MODBMessage
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.string
import com.obnetra.im.sdk.core.bean.BeanReceiver
import com.obnetra.im.sdk.core.bean.MOMsgAnnounce
import com.obnetra.im.sdk.core.bean.MOMsgAt
import com.obnetra.im.sdk.core.bean.MOMsgCoupleInvite
import com.obnetra.im.sdk.core.bean.MOMsgCustom
import com.obnetra.im.sdk.core.bean.MOMsgDatingActShare
import com.obnetra.im.sdk.core.bean.MOMsgDatingInvite
import com.obnetra.im.sdk.core.bean.MOMsgFile
import com.obnetra.im.sdk.core.bean.MOMsgGame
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
import org.json.JSONObject

/**
 * As a Kotlin object there is a single instance and nothing is cached between calls, so every
 * parser below builds its own Gson.
 */
public object MsgModelUtils {

    //----------------创建消息------------------------------------------------------------
    public fun createMessage(
        toChatUserName: Long,
        conversationType: Int,
        contentType: Int,
        content: String
    ): MOTMessage {
        // Only chatId, content, contentType and conversationType are set here; every other
        // MODBMessage field keeps whatever default the constructor gives it.
        val dbMessage = MODBMessage(
            chatId = toChatUserName,
            content = content,
            contentType = contentType,
            conversationType = conversationType
        )
        // Outgoing messages always get self = true and the logged-in account id from
        // MConfigManager as sender, the same id getMessageByReceiver compares against to decide
        // self for incoming data.
        dbMessage.self = true
        dbMessage.senderId = MConfigManager.getUserName()

        // Callers get the MOTMessage wrapper, not the raw row; getMessageByReceiver adds one more
        // layer by wrapping it in MOMessage.
        return MOTMessage(dbMessage)
    }

    /**
     * Delegates to the builder overload with a lambda that only sets text, so both overloads
     * produce identical JSON for the same string.
     */
    public fun createTextMessage(
        toChatUserName: Long,
        conversationType: Int,
        content: String
    ): MOTMessage {
        return createTextMessage(toChatUserName, conversationType) {
            text = content
        }
    }

    public fun createTextMessage(
        toChatUserName: Long,
        conversationType: Int,
        msg: MOMsgText.() -> Unit
    ): MOTMessage {
        val tContent = MOMsgText()
        // msg runs with the fresh MOMsgText as receiver, so callers can set any field before
        // serialisation; changes made to the bean after this point are lost because content
        // becomes a string on the next line.
        msg(tContent)
        val msgContent = JsonUtils.toJsonData(tContent)
        return createMessage(
            toChatUserName,
            conversationType,
            MOMessageType.TEXT.type,
            msgContent
        )
    }

    /**
     * Unlike createTextMessage, the lambda receives MOMsgAt as a parameter rather than as
     * receiver; the filled bean is stored under the AT code that isAtWithMineByMessage later
     * checks.
     */
    public fun createAtMessage(
        toChatUserName: Long,
        conversationType: Int,
        msg: (msg: MOMsgAt) -> Unit
    ): MOTMessage {
        val tMsgAt = MOMsgAt()
        msg(tMsgAt)
        val msgContent = JsonUtils.toJsonData(tMsgAt)
        return createMessage(
            toChatUserName,
            conversationType,
            MOMessageType.AT.type,
            msgContent
        )
    }

    /**
     * original defaults to true and is written to o; imagePath goes into url as given.
     */
    public fun createImageMessage(
        toChatUserName: Long,
        conversationType: Int,
        imagePath: String,
        original: Boolean = true
    ): MOTMessage {
        val imageContent = MOMsgImage()
        imageContent.url = imagePath
        imageContent.o = original
        val msgContent = JsonUtils.toJsonData(imageContent)
        return createMessage(
            toChatUserName,
            conversationType,
            MOMessageType.IMAGE.type,
            msgContent
        )
    }

    /**
     * duration is stored unchanged, so writers and readers of getMessageToVideo must agree on its
     * unit.
     */
    public fun createVideoMessage(
        toChatUserName: Long,
        conversationType: Int,
        videoPath: String,
        duration: Int
    ): MOTMessage {
        val videoData = MOMsgVideo()
        videoData.url = videoPath
        videoData.duration = duration
        val msgContent = JsonUtils.toJsonData(videoData)
        return createMessage(
            toChatUserName,
            conversationType,
            MOMessageType.VIDEO.type,
            msgContent
        )
    }

    public fun createVoiceMessage(
        toChatUserName: Long,
        conversationType: Int,
        voicePath: String,
        duration: Int
    ): MOTMessage {
        // The bean is built positionally from path and duration and is read back by
        // getMessageToVoice.
        val video = MOMsgVoice(voicePath, duration)
        val msgContent = JsonUtils.toJsonData(video)
        return createMessage(
            toChatUserName,
            conversationType,
            MOMessageType.VOICE.type,
            msgContent
        )
    }

    /**
     * Every reply field defaults to 0, empty text or false, so callers pass only what they know.
     * For isAtWithMineByMessage to treat the reply as a mention, replyType must equal
     * MOMessageType.AT.type and atId must contain the mentioned user's id as text.
     */
    public fun createReplyMessage(
        toChatUserName: Long,
        conversationType: Int,
        senderId: Long = 0,
        sendTime: Long = 0,
        sendType: Int = 0,
        replyType: Int = 0,
        sendMsgId: Long = 0,
        sendContent: String = "",
        replyContent: String = "",
        atId: String = "",
        top: Boolean = false

    ): MOTMessage {
        // Arguments are positional, so their order must match the MOMsgReply constructor; swapping
        // two Long parameters such as senderId and sendMsgId would still compile and store wrong
        // values.
        val muMsgReply = MOMsgReply(
            senderId,
            sendTime,
            sendType,
            replyType,
            sendMsgId,
            sendContent,
            replyContent,
            atId,
            top
        )
        val msgContent = JsonUtils.toJsonData(muMsgReply)
        return createMessage(
            toChatUserName,
            conversationType,
            MOMessageType.REPLY.type,
            msgContent
        )
    }

    public fun createFileMessage(
        toChatUserName: Long,
        conversationType: Int,
        filePath: String,
        fileName: String
    ): MOTMessage {
        // Path and name are passed positionally into MOMsgFile and sent under the FILE type code.
        val fileData = MOMsgFile(filePath, fileName)
        val msgContent = JsonUtils.toJsonData(fileData)
        return createMessage(
            toChatUserName,
            conversationType,
            MOMessageType.FILE.type,
            msgContent
        )
    }

    public fun createVoiceInviteMessage(
        toChatUserName: Long,
        conversationType: Int,
        familyId: Long,
        avatar: String,
        roomName: String
    ): MOTMessage {
        // familyId, avatar and roomName are passed positionally into MOMsgVoiceInvite;
        // getMessageToVoiceInvite reads the bean back for the summaries.
        val voiceInvite =
            MOMsgVoiceInvite(familyId, avatar, roomName)
        val msgContent = JsonUtils.toJsonData(voiceInvite)
        return createMessage(
            toChatUserName,
            conversationType,
            MOMessageType.VOICE_INVITE.type,
            msgContent
        )
    }

    /**
     * mode is kept as given; both summary methods later use mode 2 to pick the
     * lib_message_invite_join_auction_room label and any other value for the blind-date label.
     * token may be null and is passed through.
     */
    public fun createDatingInviteMessage(
        toChatUserName: Long,
        conversationType: Int,
        roomId: Long,
        avatar: String,
        name: String,
        mode: Int,
        token: String?
    ): MOTMessage {
        val voiceInvite =
            MOMsgDatingInvite(roomId, avatar, name, mode, token)
        val msgContent = JsonUtils.toJsonData(voiceInvite)
        return createMessage(
            toChatUserName,
            conversationType,
            MOMessageType.DATING_INVITE.type,
            msgContent
        )
    }

    /**
     * Builds an MOMsgGame from value with 0 as its second argument under GAME_CAIQUAN;
     * createTouziMessage builds the identical bean, so the type code is the only thing that tells
     * the two apart.
     */
    public fun createCaiquanMessage(
        toChatUserName: Long,
        conversationType: Int,
        value: Int
    ): MOTMessage {
        val gameData = MOMsgGame(value, 0)
        val msgContent = JsonUtils.toJsonData(gameData)
        return createMessage(
            toChatUserName,
            conversationType,
            MOMessageType.GAME_CAIQUAN.type,
            msgContent
        )
    }

    /**
     * Same bean shape as createCaiquanMessage; only the GAME_TOUZI code differs, and
     * getMessageToTouzi parses it the same way.
     */
    public fun createTouziMessage(
        toChatUserName: Long,
        conversationType: Int,
        value: Int
    ): MOTMessage {
        val gameData = MOMsgGame(value, 0)
        val msgContent = JsonUtils.toJsonData(gameData)
        return createMessage(
            toChatUserName,
            conversationType,
            MOMessageType.GAME_TOUZI.type,
            msgContent
        )
    }

    /**
     * Unlike the bean-based creators, msgTips is stored verbatim, so the caller must supply JSON
     * that getMessageToTips can parse into MsgTips; anything else makes both tips summaries come
     * out empty.
     */
    public fun createTipsMessage(
        toChatUserName: Long,
        conversationType: Int,
        msgTips: String
    ): MOTMessage {
        return createMessage(
            toChatUserName,
            conversationType,
            MOMessageType.TIPS.type,
            msgTips
        )
    }

    /**
     * Stored verbatim; the summaries parse NOTIFY content as MsgTips and join the text of its
     * tipsArray, so the string needs that shape.
     */
    public fun createNotifyMessage(
        toChatUserName: Long,
        conversationType: Int,
        msgTips: String
    ): MOTMessage {
        return createMessage(
            toChatUserName,
            conversationType,
            MOMessageType.NOTIFY.type,
            msgTips
        )
    }

    /**
     * Stored verbatim; both summaries parse QA content as a Question and show its desc.
     */
    public fun createQAMessage(
        toChatUserName: Long,
        conversationType: Int,
        msgTips: String
    ): MOTMessage {
        return createMessage(
            toChatUserName,
            conversationType,
            MOMessageType.QA.type,
            msgTips
        )
    }

    public fun createRTCInviteMessage(
        toChatUserName: Long,
        conversationType: Int,
        callType: Int
    ): MOTMessage {
        // callType is wrapped in MOMsgRTCInvite; the summaries later show its callTypeDesc after
        // an invite label.
        val data = MOMsgRTCInvite(callType)
        val msgContent = JsonUtils.toJsonData(data)
        return createMessage(
            toChatUserName,
            conversationType,
            MOMessageType.RTC_INVITE.type,
            msgContent
        )
    }

    public fun createCustomMessage(
        toChatUserName: Long,
        conversationType: Int,
        event: String,
        params: Map<String, String>?
    ): MOTMessage {
        // params may be null and is handed to MOMsgCustom as is; how a null map is written is left
        // to JsonUtils.toJsonData.
        val data = MOMsgCustom(event, params)
        val msgContent = JsonUtils.toJsonData(data)
        return createMessage(
            toChatUserName,
            conversationType,
            MOMessageType.CUSTOM.type,
            msgContent
        )
    }

    /**
     * str must already be serialised gift JSON; isGiftWithMineByMessage parses GIFT content as
     * MOMsgGift and compares its userId with the current user.
     */
    public fun createGiftMessage(
        toChatUserName: Long,
        conversationType: Int,
        str: String
    ): MOTMessage {
        return createMessage(
            toChatUserName,
            conversationType,
            MOMessageType.GIFT.type,
            str
        )
    }

    /**
     * Same pass-through as createGiftMessage, but tagged with the GROUP_GIFT_V2 code.
     */
    public fun createGroupGiftMessage(
        toChatUserName: Long,
        conversationType: Int,
        str: String
    ): MOTMessage {
        return createMessage(
            toChatUserName,
            conversationType,
            MOMessageType.GROUP_GIFT_V2.type,
            str
        )
    }

    /**
     * These pass-through creators store caller-serialised JSON; getMessageToCoupleInvite,
     * getMessageToRelationshipInvite, getMessageToActShare and getMessageToBalootShare read it
     * back.
     */
    public fun createCoupleInviteMessage(
        toChatUserName: Long,
        conversationType: Int,
        msgContent: String
    ): MOTMessage {
        return createMessage(
            toChatUserName,
            conversationType,
            MOMessageType.COUPLE_INVITE.type,
            msgContent
        )
    }

    public fun createRelationInviteMessage(
        toChatUserName: Long,
        conversationType: Int,
        msgContent: String
    ): MOTMessage {
        return createMessage(
            toChatUserName,
            conversationType,
            MOMessageType.RELATIONSHIP_INVITE.type,
            msgContent
        )
    }

    public fun createDatingActShareMessage(
        toChatUserName: Long,
        conversationType: Int,
        msgContent: String
    ): MOTMessage {
        return createMessage(
            toChatUserName,
            conversationType,
            MOMessageType.DATING_ACT_SHARE.type,
            msgContent
        )
    }

    /**
     * The content is stored, but neither summary method reads it; both show the fixed
     * message_share_baloot_sub string for this type.
     */
    public fun createGameBalootShareMessage(
        toChatUserName: Long,
        conversationType: Int,
        msgContent: String
    ): MOTMessage {
        return createMessage(
            toChatUserName,
            conversationType,
            MOMessageType.GAME_ROOM_BALOOT_SHARE.type,
            msgContent
        )
    }

    public fun getExtData(jsonObject: JsonElement?): MOExtData {
        // Null or JSON null yields an empty MOExtData rather than null; any other element is
        // serialised back to text and goes through the String overload.
        if (jsonObject == null || jsonObject.isJsonNull) {
            return MOExtData()
        }
        return getExtData(JsonUtils.toJsonData(jsonObject))
    }

    public fun getExtData(jsonObject: String?): MOExtData {
        val data = MOExtData()
        // Only non-null text reaches makeJson; null keeps the freshly built defaults, so this
        // overload never returns null either.
        if (jsonObject != null) data.makeJson(jsonObject)
        return data
    }

    public fun getMessageByReceiver(msg: JsonElement?): MOMessage? {
        if (msg == null || msg.isJsonNull) return null
        // Gson errors are printed and swallowed, so malformed and missing payloads both come back
        // as null; the anonymous TypeToken subclass keeps the full type through erasure.
        val receiver: BeanReceiver? = try {
            Gson().fromJson<BeanReceiver>(msg, object : TypeToken<BeanReceiver>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return if (receiver == null) null
        else getMessageByReceiver(receiver)
    }

    public fun getMessageByReceiver(msg: String): MOMessage? {
        val gson = Gson()
        // Empty text returns null without calling Gson; otherwise this behaves like the
        // JsonElement overload.
        val receiver: BeanReceiver? =
            if (!TextUtils.isEmpty(msg))
                try {
                    gson.fromJson<BeanReceiver>(
                        msg,
                        object : TypeToken<BeanReceiver>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                } else null
        return if (receiver == null) null
        else getMessageByReceiver(receiver)
    }

    /**
     * Turns a server receiver bean into an incoming message that is already delivered: send status
     * SUCCESS, last set, and msgId and timestamp come from the server rather than from
     * getMessageId.
     */
    public fun getMessageByReceiver(data: BeanReceiver): MOMessage {
        //数据库格式
        val dbMessage = MODBMessage()
        dbMessage.timestamp = data.timestamp
        dbMessage.sendStatus = MOSendStatus.SUCCESS.type
        dbMessage.msgId = data.msgId
        dbMessage.contentType = data.msgType
        // In SingleChat and Customer chats the key is always the other party. With the current
        // account 5, from = 5 and target = 9 gives 9, and from = 9 and target = 5 also gives 9, so
        // both directions land in one conversation. Every other conversation type keys on target
        // whoever sent it.
        val chatId =
            if (listOf(MOConversationType.SingleChat.type, MOConversationType.Customer.type).contains(
                    data.conversationType
                )
            )
                if (data.from == MConfigManager.getUserName()) data.target else data.from
            else data.target
        dbMessage.chatId = chatId
        dbMessage.senderId = data.from
        dbMessage.last = true
        // senderId keeps the raw sender, while self compares it with the account id createMessage
        // uses, so this account's own messages read back from the server are marked self like
        // locally created ones.
        dbMessage.self = data.from == MConfigManager.getUserName()
        dbMessage.conversationType = data.conversationType
        // The getMessageTo parsers later expect this text to be the JSON of the bean for
        // contentType.
        dbMessage.content = data.content.toString()
        dbMessage.attrbute = getExtData(data.ext)
        dbMessage.coinNum = data.coinNum
        dbMessage.pointNum2 = data.pointNum2
        dbMessage.coinStatus = data.coinStatus
        dbMessage.coinExpireTime = data.coinExpireTime
        // A missing source becomes 0.
        dbMessage.source = data.source ?: 0
        val mMessage = MOTMessage(dbMessage)
        return MOMessage(mMessage)
    }

    /** Property form of getMessageId(): a new id on every read. */
    val messageId: Long
        @JvmName("messageIdProperty") get() = getMessageId()

    @Synchronized
    public fun getMessageId(): Long {
        // The id is server time in milliseconds times 100 plus a random two-digit number, so the
        // last two decimal digits are random and the rest orders ids by server time. For server
        // millis 1000 and a draw of 42, the id is 100000 + 42 = 100042.
        val baseTime = MTimeUtils.getServerMillis() * 100
        val addition = ((10..99).random()).toLong()
        return baseTime + addition
    }

    public fun getMessageSummary(message: MOMessage): String? {
        // Only TEXT and REPLY produce text. Every other type returns this empty string, and a TEXT
        // or REPLY whose content fails to parse returns null, so callers must handle both.
        var summary: String? = ""
        when (message.msgType) {
            MOMessageType.TEXT -> {
                val textContent = getMessageToText(message.content)
                summary = textContent?.text
            }

            MOMessageType.REPLY -> {
                val reply = getMessageToReply(message.content)
                summary = reply?.replyText?.text
            }

            else -> {

            }
        }
        return summary
    }

    public fun getMessageInterSummary(
        type: MOMessageType,
        content: String
    ): SpannableStringBuilder {
        // Every branch appends to spn through a local helper or directly; summary is only scratch
        // space and is not returned.
        val spn = SpannableStringBuilder()
        var summary: String? = ""
        // Appends text coloured with theme_text_R_color; SPAN_EXCLUSIVE_EXCLUSIVE keeps that
        // colour from spreading to anything appended after it.
        fun changeTextColorLast(text: String) {
            spn.append(
                text,
                ForegroundColorSpan(color(com.obnetra.gochat.lib.common.R.color.theme_text_R_color)),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Appends plain, unstyled text; only the gift and heart or match-up tip branches go
        // through the coloured helper.
        fun changeTextColorPrefix(text: String) {
            spn.append(text)
        }
        when (type) {
            // Text-bearing types append their parsed field; a failed parse appends nothing visible
            // because null becomes empty text.
            MOMessageType.TEXT -> {
                val textContent = getMessageToText(content)
                summary = textContent?.text
                changeTextColorPrefix(summary ?: "")
            }

            MOMessageType.REPLY -> {
                val reply = getMessageToReply(content)
                summary = reply?.replyText?.text
                changeTextColorPrefix(summary ?: "")
            }

            MOMessageType.QA -> {
                val question = getMessageToQA(content)
                summary = question?.desc
                changeTextColorPrefix(summary ?: "")
            }

            // Media types never parse content; they show a localised label wrapped in square
            // brackets.
            MOMessageType.IMAGE -> {
                summary = "[" + string(R.string.lib_message_img) + "]"
                changeTextColorPrefix(summary ?: "")
            }

            MOMessageType.VIDEO -> {
                summary = "[" + string(R.string.lib_message_small_video) + "]"
                changeTextColorPrefix(summary ?: "")
            }

            MOMessageType.VOICE -> {
                summary = "[" + string(R.string.lib_message_voice) + "]"
                changeTextColorPrefix(summary ?: "")
            }

            // Both gift codes share one coloured label, and content is not parsed, so gift details
            // never appear in this preview.
            MOMessageType.GROUP_GIFT, MOMessageType.GIFT -> {
                summary = "[" + string(R.string.lib_message_target_send_gift) + "]"
                changeTextColorLast(summary)
            }

            // Tips split on MsgTips.type: Heart and MatchUp get coloured labels, while Normal, any
            // other value or a failed parse adds nothing.
            MOMessageType.TIPS -> {
                val msg = getMessageToTips(content)
                when (msg?.type) {
                    TipType.Heart.type -> {
                        summary = "[" + string(R.string.lib_message_target_heartbeat) + "]"
                        changeTextColorLast(summary)
                    }

                    TipType.MatchUp.type -> {
                        summary = "[" + string(R.string.lib_message_love_god_qianxianchenggong) + "]"
                        changeTextColorLast(summary)
                    }

                    TipType.Normal.type -> {
                        spn.append()
                    }
                }
            }

            MOMessageType.NOTIFY -> {
                // Parsed inline with the same empty check and error handling as getMessageToTips,
                // then flattened by getSystemMessageSummary.
                val msg: MsgTips? = if (TextUtils.isEmpty(content)) null else try {
                    Gson().fromJson<MsgTips>(content, object : TypeToken<MsgTips>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                msg?.let {
                    spn.append(getSystemMessageSummary(it))
                }
            }

            MOMessageType.VOICE_INVITE -> {
                val msg = getMessageToVoiceInvite(content)
                msg?.let {
                    // The label ends with a full-width colon before the invite's name; a failed
                    // parse appends neither part.
                    spn.append(string(R.string.lib_message_invite_join_voice_room) + "：")
                    spn.append(it.name)
                }
            }

            MOMessageType.DATING_INVITE -> {
                val msg = getMessageToDatingInvite(content)
                msg?.let {
                    // Only mode 2 picks the auction label; every other value, including 0, falls
                    // to the blind-date label.
                    if (it.mode == 2) {
                        spn.append(string(R.string.lib_message_invite_join_auction_room) + "：")
                        spn.append(it.name)
                    } else {
                        spn.append(string(R.string.lib_message_invite_join_blindDate_room) + "：")
                        spn.append(it.name)
                    }
                }
            }

            MOMessageType.MOMENT_TRANSFER -> {
                val msg = getMessageToMomentTransfer(content)
                summary = msg?.text
                changeTextColorPrefix(summary ?: "")
            }

            MOMessageType.NOBLE_GIVE -> {
                val msg = getMessageToNobleGive(content)
                summary = msg?.title
                changeTextColorPrefix(summary ?: "")
            }

            MOMessageType.RTC_INVITE -> {
                val msg = getMessageToRTCInvite(content)
                if (msg != null) {
                    // The invite label is followed directly by callTypeDesc with no separator; a
                    // failed parse appends nothing.
                    summary = string(R.string.lib_message_invite) + msg.callTypeDesc
                    changeTextColorPrefix(summary ?: "")
                }
            }

            MOMessageType.ANNOUNCE_HELP -> {
                try {
                    val json = JSONObject(content)
                    // optInt gives 0 when type is missing or not numeric. The JSONObject
                    // constructor throws on invalid JSON, and the empty catch leaves the preview
                    // empty in that case.
                    val tag = json.optInt("type")
                    if (tag == MsgAnnounceType.Normal.type || tag == MsgAnnounceType.Activity.type) {
                        getMessageToAnnounce(content)?.let {
                            // With ignoreCase false, only the exact token [nickname] is swapped
                            // for the current user's nickname, at every occurrence.
                            spn.append(it.title.replace("[nickname]", UserInfoUtils.instance.nickname, false))
                        }
                    } else if (tag == MsgAnnounceType.Image.type) {
                        spn.append("[" + string(R.string.lib_message_img) + "]")
                    }
                } catch (e: Exception) {
                }

            }
            // Invite and share types show one field of their bean: itemText for couple and
            // relationship invites, actDesc for activity shares.
            MOMessageType.COUPLE_INVITE -> {
                val msg = getMessageToCoupleInvite(content)
                summary = msg?.itemText
                changeTextColorPrefix(summary ?: "")
            }

            MOMessageType.RELATIONSHIP_INVITE -> {
                val msg = getMessageToRelationshipInvite(content)
                summary = msg?.itemText
                changeTextColorPrefix(summary ?: "")
            }

            MOMessageType.DATING_ACT_SHARE -> {
                val msg = getMessageToActShare(content)
                summary = msg?.actDesc
                changeTextColorPrefix(summary ?: "")
            }

            MOMessageType.GAME_ROOM_BALOOT_SHARE -> {
                // The Baloot share preview is a fixed string; content is not parsed.
                summary = string(R.string.message_share_baloot_sub)
                changeTextColorPrefix(summary ?: "")
            }

            else -> {
                // Any type without a branch, such as AT, FILE, CUSTOM, the game codes and the call
                // codes, shows the unsupported-message label.
                summary = string(R.string.lib_message_no_support_msg)
                changeTextColorPrefix(summary ?: "")
            }
        }
        // spn is returned even when nothing was appended, so callers get an empty builder, never
        // null.
        return spn
    }

    public fun getSystemMessageSummary(msgTips: MsgTips): String {
        // Joins the text of every entry in the nested tipsArray, row by row, with no separator:
        // [[a, b], [c]] gives abc. A null tipsArray gives empty text.
        val builder = StringBuilder()
        val children = msgTips.tipsArray
        if (children != null) {
            children.forEach { i ->
                i.forEach {
                    builder.append(it.text)
                }
            }
        }
        return builder.toString()
    }

    public fun getMessageNotiySummary(
        type: MOMessageType,
        sender: String,
        content: String
    ): SpannableStringBuilder {
        // Builds one plain string per type and then appends it to this builder without spans.
        // Text-bearing types follow sender, lib_message_receive_pre, then the field in brackets;
        // media, gift and call types put a fixed sentence after the sender; several types omit the
        // sender.
        val spn = SpannableStringBuilder()

        val summary = when (type) {
            MOMessageType.TEXT -> {
                // For sender A and text hi, the result is A, then the lib_message_receive_pre
                // string, then [hi].
                sender + string(R.string.lib_message_receive_pre) +
                        "[" + getMessageToText(content)?.text + "]"
            }

            MOMessageType.REPLY -> {
                sender + string(R.string.lib_message_receive_pre) +
                        "[" + getMessageToReply(content)?.replyText?.text + "]"
            }

            MOMessageType.QA -> {
                sender + string(R.string.lib_message_receive_pre) +
                        "[" + getMessageToQA(content)?.desc + "]"
            }

            MOMessageType.IMAGE -> {
                sender + string(R.string.lib_message_send_you_img)
            }

            MOMessageType.VIDEO -> {
                sender + string(R.string.lib_message_send_you_video)
            }

            MOMessageType.VOICE -> {
                sender + string(R.string.lib_message_send_you_voice)
            }

            MOMessageType.GROUP_GIFT, MOMessageType.GIFT -> {
                sender + string(R.string.lib_message_send_you_gift)
            }

            MOMessageType.TIPS -> {
                // Only Heart and MatchUp produce text. MatchUp formats the sender into
                // lib_message_love_god_find_you_lover through StringUtils.getString, so the string
                // resource decides where the name sits. Any other tip type or a failed parse gives
                // empty text.
                val msg = getMessageToTips(content)
                when (msg?.type) {
                    TipType.Heart.type -> {
                        sender + string(R.string.lib_message_heartbeat_to_you)
                    }

                    TipType.MatchUp.type -> {
                        StringUtils.getString(R.string.lib_message_love_god_find_you_lover, sender)
                    }

                    else -> ""

                }

            }

            MOMessageType.NOTIFY -> {
                // Same inline MsgTips parse as in getMessageInterSummary, with no sender prefix;
                // an unparsable payload gives empty text.
                val msg: MsgTips? = if (TextUtils.isEmpty(content)) null else try {
                    Gson().fromJson<MsgTips>(content, object : TypeToken<MsgTips>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                msg?.let {
                    getSystemMessageSummary(it)
                } ?: ""
            }

            MOMessageType.VOICE_INVITE -> {
                string(R.string.lib_message_invite_join_voice_room) + "：" +
                        getMessageToVoiceInvite(content)?.name
            }

            MOMessageType.DATING_INVITE -> {
                // mode chooses between the auction and blind-date labels the same way as in
                // getMessageInterSummary; neither label has a sender prefix.
                val msg = getMessageToDatingInvite(content)
                msg?.let {
                    if (it.mode == 2) {
                        string(R.string.lib_message_invite_join_auction_room) + "：" +
                                getMessageToVoiceInvite(content)?.name
                    } else {
                        string(R.string.lib_message_invite_join_blindDate_room) + "：" +
                                getMessageToVoiceInvite(content)?.name
                    }
                }
            }

            MOMessageType.MOMENT_TRANSFER -> {
                // The moment text is shown on its own, without the sender.
                getMessageToMomentTransfer(content)?.text.toString()
            }

            MOMessageType.NOBLE_GIVE -> {
                sender + getMessageToNobleGive(content)?.title
            }

            MOMessageType.RTC_INVITE -> {
                // RTC invites put the invite-you phrase and callTypeDesc together inside the
                // brackets after the receive prefix.
                sender + string(R.string.lib_message_receive_pre) + "[" +
                        string(R.string.lib_message_invite_you) + getMessageToRTCInvite(content)?.callTypeDesc + "]"
            }

            MOMessageType.ANNOUNCE_HELP -> {
                // Mirrors the preview branch. Normal and Activity put the nickname-substituted
                // title in brackets after the sender, Image shows the bracketed image label
                // without a sender, and other codes or invalid JSON give empty text.
                try {
                    val json = JSONObject(content)
                    val tag = json.optInt("type")
                    if (tag == MsgAnnounceType.Normal.type ||
                        tag == MsgAnnounceType.Activity.type
                    ) {
                        getMessageToAnnounce(content)?.let {
                            sender + string(R.string.lib_message_receive_pre) +
                                    "[" + it.title.replace("[nickname]", UserInfoUtils.instance.nickname, false) + "]"
                        }

                    } else if (tag == MsgAnnounceType.Image.type) {
                        "[" + string(R.string.lib_message_img) + "]"
                    } else ""
                } catch (e: Exception) {
                    ""
                }
            }

            MOMessageType.COUPLE_INVITE -> {
                sender + string(R.string.lib_message_receive_pre) +
                        "[" + getMessageToCoupleInvite(content)?.itemText + "]"
            }

            MOMessageType.RELATIONSHIP_INVITE -> {
                val msg = getMessageToRelationshipInvite(content)
                msg?.let {
                    sender + string(R.string.lib_message_receive_pre) +
                            "[" + msg.itemText + "]"
                }
            }

            MOMessageType.DATING_ACT_SHARE -> {
                // Activity shares show actDesc alone, without the sender.
                getMessageToActShare(content)?.actDesc
            }
            MOMessageType.GAME_ROOM_BALOOT_SHARE -> {
                string(R.string.message_share_baloot_sub)
            }

            // Energy and plain variants share one sentence per medium; only getCallType tells them
            // apart.
            MOMessageType.CALLVOICE_ENERGY,MOMessageType.CALLVOICE -> {
                sender + string(R.string.lib_message_invite_you_voice_call)
            }
            MOMessageType.CALLVIDEO_ENERGY,MOMessageType.CALLVIDEO -> {
                sender + string(R.string.lib_message_invite_you_video_call)
            }

            else -> {
                // Unlisted types, such as AT, FILE and CUSTOM, get the unsupported-message label.
                string(R.string.lib_message_no_support_msg)
            }
        }

        // No spans are added here, so the returned builder holds plain text.
        return spn.append(summary)
    }

    public fun isAtWithMineByMessage(type: MOMessageType, content: String): Boolean {
        // The current user id is compared as decimal text.
        val mid = UserInfoUtils.instance.userId.toString()
        // AT messages test memberId. REPLY messages count only when replyType is the AT type code
        // and atId contains the id. The inner return leaves the whole method, so a matching reply
        // never reaches the false below, while a failed parse or a non-AT reply falls through to
        // false.
        return if (type == MOMessageType.AT) {
            getMessageToAt(content)?.memberId?.contains(mid) ?: false
        } else if (type == MOMessageType.REPLY) {
            getMessageToReply(content)?.let {
                if (it.replyType == MOMessageType.AT.type) {
                    return it.atId.contains(mid)
                }
            }
            false
        } else {
            false
        }

    }

    public fun isGiftWithMineByMessage(type: MOMessageType, content: String): Boolean {
        // Only the GIFT code is checked, not GROUP_GIFT. The return inside let leaves with the
        // userId comparison, and a failed parse falls through to false.
        return if (type == MOMessageType.GIFT) {
            getMessageToGift(content)?.let {
                return it.userId == UserInfoUtils.instance.userId
            }
            false
        } else {
            false
        }

    }

    /**
     * True for exactly the four call codes; isCallVideoType and isCallVoiceType split the same set
     * by medium and also accept null, for which they return false.
     */
    public fun isCallType(type: MOMessageType): Boolean {
        return type == MOMessageType.CALLVIDEO ||
                type == MOMessageType.CALLVOICE ||
                type == MOMessageType.CALLVIDEO_ENERGY ||
                type == MOMessageType.CALLVOICE_ENERGY
    }

    public fun isCallVideoType(type: MOMessageType?): Boolean {
        return type == MOMessageType.CALLVIDEO || type == MOMessageType.CALLVIDEO_ENERGY
    }

    public fun isCallVoiceType(type: MOMessageType?): Boolean {
        return type == MOMessageType.CALLVOICE || type == MOMessageType.CALLVOICE_ENERGY
    }

    // call type codes: 1 and 2 are plain voice and video calls, 11 and 12 their energy variants
    public fun getCallType(type: MOMessageType?): Int {
        // Any other type, including null, keeps this 0.
        var callType = 0
        when (type) {
            MOMessageType.CALLVOICE_ENERGY -> {
                callType = 11
            }
            MOMessageType.CALLVOICE -> {
                callType = 1
            }
            MOMessageType.CALLVIDEO_ENERGY -> {
                callType = 12
            }
            MOMessageType.CALLVIDEO -> {
                callType = 2
            }
            else -> {
            }
        }
        return callType
    }

    /**
     * Inverse of getCallType with a fallback: 11 and 12 map to the energy variants, 4 and 2 both
     * map to CALLVIDEO, and everything else, including 1, 0 and null, stays CALLVOICE. So
     * getMsgCallType(getCallType(t)) gives back t for each of the four call types, while a
     * non-call type comes back as CALLVOICE.
     */
    public fun getMsgCallType(callType: Int?): MOMessageType {
        var type = MOMessageType.CALLVOICE
        when (callType) {
            11 -> {
                type = MOMessageType.CALLVOICE_ENERGY
            }
            4, 2 -> {
                type = MOMessageType.CALLVIDEO
            }
            12 -> {
                type = MOMessageType.CALLVIDEO_ENERGY
            }
        }
        return type
    }

    public fun getMessageToText(content: String): MOMsgText? {
        // The parsers share this shape: empty content returns null before Gson runs, a fresh Gson
        // decodes into the bean named by the TypeToken, and any exception is printed and turned
        // into null, so callers see either a bean or null.
        if (TextUtils.isEmpty(content)) return null
        return try {
            Gson().fromJson<MOMsgText>(content, object : TypeToken<MOMsgText>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    public fun getMessageToAt(content: String): MOMsgAt? {
        // Used by isAtWithMineByMessage, where a null result counts as not mentioned.
        if (TextUtils.isEmpty(content)) return null
        return try {
            Gson().fromJson<MOMsgAt>(content, object : TypeToken<MOMsgAt>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /*qa*/
    public fun getMessageToQA(content: String): Question? {
        // Reads QA content, which createQAMessage stores verbatim, into a Question whose desc the
        // summaries show.
        if (TextUtils.isEmpty(content)) return null
        return try {
            Gson().fromJson<Question>(content, object : TypeToken<Question>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    public fun getMessageToReply(content: String): MOMsgReply? {
        // Shared by getMessageSummary, both summary methods and isAtWithMineByMessage.
        if (TextUtils.isEmpty(content)) return null
        return try {
            Gson().fromJson<MOMsgReply>(content, object : TypeToken<MOMsgReply>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    public fun getMessageToTips(content: String): MsgTips? {
        // Same parse as getTipsChild, but without checking the message type, so it tries whatever
        // string it is given.
        if (TextUtils.isEmpty(content)) return null
        return try {
            Gson().fromJson<MsgTips>(content, object : TypeToken<MsgTips>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    public fun getMessageToMomentTransfer(content: String): MOMsgMomentTransfer? {
        if (TextUtils.isEmpty(content)) return null
        return try {
            Gson().fromJson<MOMsgMomentTransfer>(content, object : TypeToken<MOMsgMomentTransfer>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    public fun getMessageToNobleGive(content: String): MOMsgNobleGive? {
        if (TextUtils.isEmpty(content)) return null
        return try {
            Gson().fromJson<MOMsgNobleGive>(content, object : TypeToken<MOMsgNobleGive>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    public fun getMessageToCaiquan(content: String): MOMsgGame? {
        // getMessageToCaiquan and getMessageToTouzi decode the same MOMsgGame shape; only the type
        // code set by the matching creator tells them apart.
        if (TextUtils.isEmpty(content)) return null
        return try {
            Gson().fromJson<MOMsgGame>(content, object : TypeToken<MOMsgGame>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    public fun getMessageToTouzi(content: String): MOMsgGame? {
        if (TextUtils.isEmpty(content)) return null
        return try {
            Gson().fromJson<MOMsgGame>(content, object : TypeToken<MOMsgGame>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    public fun getMessageToVideo(content: String): MOMsgVideo? {
        if (TextUtils.isEmpty(content)) return null
        return try {
            Gson().fromJson<MOMsgVideo>(content, object : TypeToken<MOMsgVideo>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    public fun getMessageToVoice(content: String): MOMsgVoice? {
        // Counterpart of createVoiceMessage; duration comes back in whatever unit it was stored
        // in.
        if (TextUtils.isEmpty(content)) return null
        return try {
            Gson().fromJson<MOMsgVoice>(content, object : TypeToken<MOMsgVoice>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    public fun getMessageToRTCInvite(content: String): MOMsgRTCInvite? {
        // Its callTypeDesc feeds the RTC_INVITE lines of both summaries.
        if (TextUtils.isEmpty(content)) return null
        return try {
            Gson().fromJson<MOMsgRTCInvite>(content, object : TypeToken<MOMsgRTCInvite>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    public fun getMessageToVoiceInvite(content: String): MOMsgVoiceInvite? {
        // The name on the result is what both summaries show after the voice-room label.
        if (TextUtils.isEmpty(content)) return null
        return try {
            Gson().fromJson<MOMsgVoiceInvite>(content, object : TypeToken<MOMsgVoiceInvite>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    public fun getMessageToDatingInvite(content: String): MOMsgDatingInvite? {
        // mode on the result chooses between the auction and blind-date labels in
        // getMessageInterSummary.
        if (TextUtils.isEmpty(content)) return null
        return try {
            Gson().fromJson<MOMsgDatingInvite>(content, object : TypeToken<MOMsgDatingInvite>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    public fun getMessageToGift(content: String): MOMsgGift? {
        // Its userId is compared with the current user in isGiftWithMineByMessage.
        if (TextUtils.isEmpty(content)) return null
        return try {
            Gson().fromJson<MOMsgGift>(content, object : TypeToken<MOMsgGift>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    public fun getMessageToAnnounce(content: String): MOMsgAnnounce? {
        // title may contain the [nickname] token, which the summaries replace with the current
        // nickname.
        if (TextUtils.isEmpty(content)) return null
        return try {
            Gson().fromJson<MOMsgAnnounce>(content, object : TypeToken<MOMsgAnnounce>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    public fun getMessageToCoupleInvite(content: String): MOMsgCoupleInvite? {
        // itemText on the result is the text both summaries show for couple invites.
        if (TextUtils.isEmpty(content)) return null
        return try {
            Gson().fromJson<MOMsgCoupleInvite>(content, object : TypeToken<MOMsgCoupleInvite>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    public fun getMessageToRelationshipInvite(content: String): MOMsgRelationshipInvite? {
        // itemText on the result is the text both summaries show for relationship invites.
        if (TextUtils.isEmpty(content)) return null
        return try {
            Gson().fromJson<MOMsgRelationshipInvite>(content, object : TypeToken<MOMsgRelationshipInvite>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    public fun getMessageToActShare(content: String): MOMsgDatingActShare? {
        // actDesc on the result is what both summaries show for activity shares.
        if (TextUtils.isEmpty(content)) return null
        return try {
            Gson().fromJson<MOMsgDatingActShare>(content, object : TypeToken<MOMsgDatingActShare>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    public fun getMessageToBalootShare(content: String): BalootShareBean? {
        // The summaries here do not call it; they show a fixed string for Baloot shares.
        if (TextUtils.isEmpty(content)) return null
        return try {
            Gson().fromJson<BalootShareBean>(content, object : TypeToken<BalootShareBean>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    public fun getTipsChild(message: MOMessage): MsgTips? {
        // Returns parsed MsgTips only for TIPS messages. Any other type returns null without
        // reading content, and empty or malformed TIPS content also gives null.
        return if (message.msgType == MOMessageType.TIPS) {
            val content = message.content
            if (TextUtils.isEmpty(content)) null else try {
                Gson().fromJson<MsgTips>(content, object : TypeToken<MsgTips>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null
    }
}
