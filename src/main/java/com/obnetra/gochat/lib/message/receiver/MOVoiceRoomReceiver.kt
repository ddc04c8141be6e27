/*
 * Routes incoming IM socket messages for voice rooms to the voice-room listener registered on
 * MOIMManager. resolveReceiver converts the raw BeanReceiver into an MOMessage and branches on its
 * message type: voice-chat-room messages go through resolveOther, CMD messages are handed to a new
 * MOMessageReceiver, and every other type is forwarded as an ordinary message. resolveOther parses
 * the message content as a BeanSocketVoiceRoom, maps its numeric type through
 * MOVoiceChatType.convert, reads the fields each subtype needs from the payload JSON and calls one
 * listener callback for it. The private helpers each handle one subtype that way, decoding the
 * payload and passing its fields to the listener. No state is kept between messages; the listener
 * is looked up again for every event.
 */
package com.obnetra.gochat.lib.message.receiver

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanAvatarFrame
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.message.bean.BeanRecMicApplyChange
import com.obnetra.gochat.lib.message.bean.BeanSimpleVoiceUserInfo
import com.obnetra.gochat.lib.message.bean.VoiceRoomRankItem
import com.obnetra.gochat.lib.message.core.MOIMManager
import com.obnetra.gochat.lib.message.listener.MOVoiceRoomListener
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.model.MOVoiceChatType
import com.obnetra.gochat.lib.message.utils.MsgModelUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.im.sdk.core.bean.BeanReceiver
import com.obnetra.im.sdk.core.bean.BeanSocketVoiceRoom
import kotlinx.coroutines.delay
import org.json.JSONArray
import org.json.JSONObject

class MOVoiceRoomReceiver : MOAbstractReceiver() {
    override fun resolveReceiver(data: BeanReceiver, isOffline: Boolean, isHistory: Boolean) {
        val msg: MOMessage = MsgModelUtils.getMessageByReceiver(data)
        when (msg.msgType) {
            MOMessageType.VOICE_CHAT_ROOM -> {
                resolveOther(msg)
            }
            MOMessageType.CMD -> {
                // A fresh MOMessageReceiver is created for each CMD message, and it receives the
                // raw BeanReceiver rather than the converted msg.
                MOMessageReceiver().receiveCmd(data)
            }
            else -> {
                getListener()?.onMessageReceived(msg, isOffline)
            }
        }
    }

    /**
     * The listener is read from the MOIMManager singleton on every call rather than cached, so
     * each call site uses ?. and the event is silently dropped when no listener is registered at
     * that moment.
     */
    private fun getListener(): MOVoiceRoomListener? {
        return MOIMManager.getInstance().mVoiceRoomListener
    }

    // Parses the JSON into T; empty input or a parse failure yields null.
    private inline fun <reified T> getDataJson(json: String?): T? {
        val gson = Gson()
        if (TextUtils.isEmpty(json)) return null
        return try {
            // Because the function is inline with a reified T, the anonymous TypeToken subclass
            // captures the concrete type at each call site, so generic target types are kept
            // despite erasure.
            gson.fromJson<T>(json, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun resolveOther(msg: MOMessage) {
        // Empty or unparsable content ends handling here, so no callback fires for that message.
        val data = getDataJson<BeanSocketVoiceRoom>(msg.content)
            ?: return
        // Subtypes that have no case below fall into the empty else branch and are dropped without
        // notice.
        when (MOVoiceChatType.convert(data.type)) {

            MOVoiceChatType.MicUp, MOVoiceChatType.MicDown -> {
                onMicUpOrDown(data, msg)
            }


            MOVoiceChatType.CleanHotVoiceRoom -> {
                getListener()?.onCleanVoiceRoomHot(msg.conversationId)
            }

            MOVoiceChatType.JoinRoom -> {
                mLaunch {
                    // When the current user is the joiner, the callback is held back 2500 ms
                    // inside the launched coroutine; joins by other users go out without that
                    // delay. LeaveRoom is delivered synchronously, so during that window a leave
                    // can reach the listener before the user's own join.
                    if (msg.from == UserInfoUtils.getInstance().userId)
                        delay(2500)
                    getListener()?.onJoinVoiceRoom(msg.conversationId, msg.from, msg)
                }
            }
            MOVoiceChatType.LeaveRoom -> {
                getListener()?.onLeaveVoiceRoom(msg.conversationId, msg.from, msg)
            }
            MOVoiceChatType.RoomClose -> {
                // A missing or malformed payload gives an empty reason, and onRoomClose fires
                // once either way. Anything the listener throws is still caught, but not retried.
                val reason = kotlin.runCatching {
                    JSONObject(data.payload).optString("reason")
                }.getOrDefault("")
                kotlin.runCatching {
                    getListener()?.onRoomClose(msg.conversationId, reason)
                }
            }
            MOVoiceChatType.MicLeave -> {
                onMicLeaveOrReturn(data, msg)
            }
            MOVoiceChatType.MicReturn -> {
                onMicLeaveOrReturn(data, msg)
            }


            // A payload that is not a JSON object makes the JSONObject constructor throw, and
            // nothing in this branch catches it, so the exception leaves resolveReceiver. A
            // missing field reaches the listener as 0 or an empty string.
            MOVoiceChatType.ChangeRoomInfo -> {
                val payload = JSONObject(data.payload)
                val filed = payload.optInt("field")
                val info = payload.optString("value")
                getListener()?.onChangeRoomInfo(
                    msg.conversationId,
                    filed,
                    info,
                    msg
                )
            }
            MOVoiceChatType.ChangeOwner -> {
                val payload = JSONObject(data.payload)
                // A missing userId yields 0, which is passed to changeOwner unchanged.
                val newOwner = payload.optLong("userId")
                getListener()?.changeOwner(newOwner)
            }
            MOVoiceChatType.ChangeTopRight -> {
                // The two ranking arrays are handled independently, so a payload with only
                // weekTopThree triggers only the weekly callback.
                onTopRightUpdate(data)
            }
            MOVoiceChatType.VoiceRtcEngineChange -> {
                val payload = JSONObject(data.payload)
                // A missing serviceType is passed on as 0.
                val agoraServiceType = payload.optInt("serviceType")
                getListener()?.onRoomVoiceRtcEngineChange(
                    msg.conversationId,
                    agoraServiceType
                )

            }
            MOVoiceChatType.MicMove -> {
                onMicMove(data, msg)
            }
            MOVoiceChatType.MicInvite -> {
                // micId stays 0 when the payload is empty or unparsable, so the invite still
                // reaches the listener.
                var micId: Int = 0
                if (!data.payload.isNullOrEmpty()) {
                    try {
                        micId = JSONObject(data.payload).optInt("micId")
                    } catch (e: Exception) {
                    }
                }
                getListener()?.onMicInvite(
                    msg.conversationId,
                    msg.from,
                    micId
                )
            }
            MOVoiceChatType.HotVoiceRoom -> {
                val payload = JSONObject(data.payload)
                // A missing hot value is passed on as 0.
                val hot = payload.optLong("hot")
                getListener()?.onHotVoiceRoom(
                    msg.conversationId,
                    msg.from,
                    hot
                )
            }
            MOVoiceChatType.NotifyGameCountChange -> {
                val payload = JSONObject(data.payload)
                val num = payload.optInt("num")
                getListener()?.onNotifyGameCountChange(num)
            }
            MOVoiceChatType.Share -> {
                getListener()?.onMessageReceived(msg, false)
            }
            MOVoiceChatType.TickedOutRoom -> {
                // The JSONObject is built outside runCatching, so a malformed payload still
                // throws; only the field reads and the listener call are guarded.
                val payload = JSONObject(data.payload)
                kotlin.runCatching {
                    val id = payload.optLong("userId")
                    val nickname = payload.optString("nickname")
                    getListener()?.onTickedOutRoom(
                        msg.conversationId,
                        id,
                        nickname
                    )
                }

            }
            MOVoiceChatType.VoiceGameStatusNotify -> {
                getListener()?.onVoiceGameStatusNotify(data.payload)
            }
            MOVoiceChatType.MicNumChange -> {
                // Here the parse is inside runCatching, so a malformed payload, or anything the
                // listener throws, drops the event silently.
                kotlin.runCatching {
                    val payload = JSONObject(data.payload)
                    val micNum = payload.optInt("micNum")
                    getListener()?.onVoiceRoomMicNumChange(msg.conversationId, micNum)
                }

            }
            MOVoiceChatType.MicNumLevelUp -> {
                kotlin.runCatching {
                    val payload = JSONObject(data.payload)
                    val micNum = payload.optInt("micNum")
                    getListener()?.onMicNumLevelUp(micNum)
                }
            }
            MOVoiceChatType.MicLock, MOVoiceChatType.MicUnLock -> {
                onMicLockState(data, msg)
            }
            MOVoiceChatType.MicApply -> {
                getListener()?.onMicApply(
                    msg.conversationId,
                    msg.from,
                    getDataJson<BeanRecMicApplyChange>(data.payload) ?: return
                )
            }
            MOVoiceChatType.Disconnected -> {
                onRoomDisconnected(data, msg)
            }
            MOVoiceChatType.Reconnection -> {
                onUserReconnection(data, msg)
            }
            MOVoiceChatType.MICMute, MOVoiceChatType.MICCloseMute -> {
                onMicMuteSate(data, msg)
            }
            MOVoiceChatType.VoiceLuckyBag -> {
                getListener()?.onLuckyBag(msg, data.payload)
            }
            MOVoiceChatType.VoiceRoomGame -> {
                getListener()?.onGameMsg(msg, data.payload)
            }
            MOVoiceChatType.Sticker -> {
                getListener()?.onSticker(msg, data.payload)
            }
            MOVoiceChatType.MicApplyState -> {
                getListener()?.onMicApplyChange(
                    msg.conversationId,
                    msg.from,
                    getDataJson<BeanRecMicApplyChange>(data.payload) ?: return,
                    getDataJson<BeanSimpleVoiceUserInfo>("${msg.extra.data}") ?: return
                )
            }
            MOVoiceChatType.HeadLines -> {
                getListener()?.onHeadLinesMsg(data.payload)
            }
            MOVoiceChatType.RefreshMic -> {
                getListener()?.onRefreshMic(msg.conversationId)
            }
            MOVoiceChatType.InviteJoinGame -> {
                getListener()?.onInviteJoinGame(msg, data.payload, msg.extra.data)
            }
            MOVoiceChatType.VoiceRoomBackgroundUpdate -> {
                onRoomBackgroundUpdate(data, msg)
            }
            MOVoiceChatType.AddManager, MOVoiceChatType.RemoveManager -> {
                getListener()?.onMakeManager(
                    msg.conversationId,
                    msg.from,
                    data.type == MOVoiceChatType.AddManager.type,
                    getDataJson<BeanSimpleVoiceUserInfo>(msg.extra.data.toString()) ?: return
                )
            }
            MOVoiceChatType.RejectUpMic -> {
                // micId is read before the user info is decoded, so a malformed payload throws
                // here even when the extra data is valid.
                val micId = JSONObject(data.payload).optInt("micId")
                getListener()?.onRejectUpMic(
                    msg.conversationId,
                    msg.from,
                    micId,
                    getDataJson<BeanSimpleVoiceUserInfo>("${msg.extra.data}") ?: return
                )
            }
            MOVoiceChatType.ClearHistoryMsg -> {
                getListener()?.onClearHistoryMsg(msg.conversationId)
            }
            MOVoiceChatType.BalootShare -> {
                getListener()?.onBalootShare(msg, data.payload)
            }
            else -> {

            }
        }
    }

    private fun onRoomBackgroundUpdate(
        data: BeanSocketVoiceRoom,
        msg: MOMessage
    ) {
        val roomAvatarFrame =
            getDataJson<BeanAvatarFrame>(data.payload)
        // A missing or unparsable frame returns before the call, so the listener never receives a
        // null frame.
        getListener()?.onRoomBackgroundUpdate(msg.conversationId, roomAvatarFrame ?: return)

    }

    private fun onRoomDisconnected(
        data: BeanSocketVoiceRoom,
        msg: MOMessage
    ) {
        val payload = JSONObject(data.payload)
        // Absent fields become 0, and the listener receives micId before endTime, the reverse of
        // the order they are read here.
        val endTime = payload.optLong("countdownEndTime")
        val micId = payload.optInt("micId")
        getListener()?.onUserDisconnected(
            msg.conversationId, micId, endTime
        )

    }

    private fun onMicMuteSate(
        data: BeanSocketVoiceRoom,
        msg: MOMessage
    ) {
        val micId = JSONObject(data.payload).optInt("micId")
        getListener()?.onMicMuteState(
            msg.conversationId,
            micId,
            data.type == MOVoiceChatType.MICMute.type
        )
    }


    private fun onMicMove(
        data: BeanSocketVoiceRoom,
        msg: MOMessage
    ) {
        val payload = JSONObject(data.payload)
        val newMicId = payload.optInt("newMicId")
        val oldMicId = payload.optInt("oldMicId")
        // The payload is read new-then-old, but the listener receives the old seat first; for
        // oldMicId 2 and newMicId 5 the call is (conversationId, from, 2, 5).
        getListener()?.onMicPosMove(
            msg.conversationId,
            msg.from,
            oldMicId,
            newMicId
        )
    }

    private fun onUserReconnection(
        data: BeanSocketVoiceRoom,
        msg: MOMessage
    ) {
        val micId = JSONObject(data.payload).optInt("micId")
        getListener()?.onUserReconnection(msg.conversationId, micId)
    }

    private fun onMicLockState(
        data: BeanSocketVoiceRoom,
        msg: MOMessage
    ) {

        val micId = JSONObject(data.payload).optInt("micId")
        getListener()?.onMicLockState(
            msg.conversationId,
            micId,
            data.type == MOVoiceChatType.MicLock.type
        )
    }

    private fun onTopRightUpdate(data: BeanSocketVoiceRoom) {
        // Builds one item per array element, whatever the length; getJSONObject throws if an
        // element is not an object, while missing fields become 0 or an empty string.
        fun toRankItems(topThree: JSONArray): ArrayList<VoiceRoomRankItem> {
            val list = ArrayList<VoiceRoomRankItem>()
            for (i in 0 until topThree.length()) {
                val rankItemObj = topThree.getJSONObject(i)
                list.add(
                    VoiceRoomRankItem(
                        rankItemObj.optLong("userId"),
                        rankItemObj.optString("nickname"),
                        rankItemObj.optString("avatar"),
                        rankItemObj.optInt("rank"),
                        rankItemObj.optLong("coin"),
                        rankItemObj.optInt("gender"),
                        rankItemObj.optInt("age"),
                        rankItemObj.optInt("charmLevel"),
                        rankItemObj.optInt("wealthLevel"),
                        rankItemObj.optInt("nobleId")
                    )
                )
            }
            return list
        }

        val payload = JSONObject(data.payload)
        val top = payload.optJSONArray("topThree")
        val weekTop = payload.optJSONArray("weekTopThree")
        top?.apply {
            getListener()?.onTopRightUpdate(toRankItems(this))
        }
        weekTop?.apply {
            getListener()?.onTopWeekRightUpdate(toRankItems(this))
        }
    }

    private fun onMicLeaveOrReturn(
        data: BeanSocketVoiceRoom,
        msg: MOMessage
    ) {
        val payload = data.payload
        // A missing micId becomes 0; msg.extra.data is forwarded unparsed alongside it.
        val micId = JSONObject(payload).optInt("micId")
        getListener()?.onMicLeaveOrReturn(
            msg.conversationId,
            msg.from,
            micId,
            data.type == MOVoiceChatType.MicLeave.type,
            msg.extra.data
        )
    }

    private fun onMicUpOrDown(
        data: BeanSocketVoiceRoom,
        msg: MOMessage
    ) {
        val content = JSONObject(data.payload)
        val micId = content.optInt("micId")
        val familyRole = content.optInt("familyRole")
        // hot is read as a long and familyRole as an int; absent fields become 0, so a payload of
        // {"micId":3} gives micId 3, familyRole 0 and hot 0.
        val hot = content.optLong("hot")
        getListener()?.onMicUpOrDown(
            msg.conversationId,
            msg.from,
            micId,
            familyRole,
            hot,
            data.type == MOVoiceChatType.MicUp.type,
            msg.extra.data
        )

    }

    /**
     * No finishing work runs for voice-room batches; both flags are ignored.
     */
    override fun end(offline: Boolean, history: Boolean) {

    }
}
