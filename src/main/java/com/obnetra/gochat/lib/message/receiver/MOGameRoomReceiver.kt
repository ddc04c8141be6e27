/*
 * Turns game-room packets into calls on the game-room listener held by MOIMManager.
 * resolveReceiver converts the packet with MsgModelUtils and routes it. GAME_ROOM messages go to
 * resolveOther, CMD messages are handed as raw data to a new MOMessageReceiver, and everything
 * else goes to onMessageReceived. resolveOther reads the content as a BeanSocketVoiceRoom and maps
 * its type through MOGameRoomType.convert. For most event types it reads fields from the JSON
 * payload before calling the matching listener method.
 */
package com.obnetra.gochat.lib.message.receiver

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.core.MOIMManager
import com.obnetra.gochat.lib.message.listener.MOGameRoomListener
import com.obnetra.gochat.lib.message.model.MOGameRoomType
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.utils.MsgModelUtils
import com.obnetra.im.sdk.core.bean.BeanReceiver
import com.obnetra.im.sdk.core.bean.BeanSocketVoiceRoom
import org.json.JSONObject

class MOGameRoomReceiver : MOAbstractReceiver() {

    /**
     * isHistory is not used here, and isOffline only reaches onMessageReceived.
     */
    override fun resolveReceiver(data: BeanReceiver, isOffline: Boolean, isHistory: Boolean) {
        val message = MsgModelUtils.getMessageByReceiver(data)
        if (message.msgType == MOMessageType.GAME_ROOM) {
            resolveOther(message)
            return
        }
        if (message.msgType == MOMessageType.CMD) {
            MOMessageReceiver().receiveCmd(data)
            return
        }
        MOIMManager.getInstance().mGameRoomListener?.onMessageReceived(message, isOffline)
    }

    override fun end(offline: Boolean, history: Boolean) {
    }

    /**
     * The listener is looked up on every call, so while none is set each event is dropped without
     * error.
     */
    private fun getListener(): MOGameRoomListener? = MOIMManager.getInstance().mGameRoomListener

    /**
     * Blank content, or content Gson cannot parse, ends the method with no callback; the parse
     * error is only printed.
     */
    private fun resolveOther(msg: MOMessage) {
        val content = msg.content
        var room: BeanSocketVoiceRoom? = null
        if (!TextUtils.isEmpty(content)) {
            try {
                room = Gson().fromJson(content, object : TypeToken<BeanSocketVoiceRoom>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val gameRoomPayload = room ?: return
        when (MOGameRoomType.convert(gameRoomPayload.type)) {
            // Both room-count events read "online" from the payload, so {"online":3} gives
            // onExitRoom(3). A missing key gives 0, and a payload that cannot be parsed is
            // swallowed by the outer runCatching.
            MOGameRoomType.ExitRoom -> runCatching {
                val jsonObject = JSONObject(gameRoomPayload.payload)
                runCatching {
                    val online = jsonObject.optInt("online")
                    getListener()?.onExitRoom(online)
                }

            }
            MOGameRoomType.EnterRoom -> runCatching {
                val jsonObject = JSONObject(gameRoomPayload.payload)
                runCatching {
                    val online = jsonObject.optInt("online")
                    getListener()?.onEnterRoom(online)
                }

            }
            // Empty payloads are skipped. A missing userId gives 0 and a missing nickname gives an
            // empty string.
            MOGameRoomType.TickedOutRoom -> {
                if (gameRoomPayload.payload.isNullOrEmpty()) return
                runCatching {
                    val jsonObject = JSONObject(gameRoomPayload.payload)
                    val userId = jsonObject.optLong("userId")
                    val nickname = jsonObject.optString("nickname")
                    getListener()?.onTickedOutRoom(msg.conversationId,userId, nickname)
                }
            }
            // GameOver, GameRoundOver, Sticker and GameTableInteract pass the payload string on
            // without parsing it.
            MOGameRoomType.GameOver -> {
                getListener()?.onGameOver(msg, gameRoomPayload.payload)
            }
            MOGameRoomType.GameOnceAgain -> {
                getListener()?.onGameOnceAgain()
            }
            MOGameRoomType.GameRoundOver -> getListener()?.onGameRoundOver(msg, gameRoomPayload.payload)
            MOGameRoomType.GameUp,
            MOGameRoomType.GameDown -> {
                onGameUpOrDown(gameRoomPayload, msg)
            }
            // Unlike the other branches, the JSONObject is built outside runCatching. A non-empty
            // payload that is not valid JSON therefore throws JSONException out of
            // resolveReceiver.
            MOGameRoomType.RoomGameCountChange -> {
                if (gameRoomPayload.payload.isNullOrEmpty()) return
                val jsonObject = JSONObject(gameRoomPayload.payload)
                runCatching {
                    val num = jsonObject.optInt("num")
                    getListener()?.onNotifyGameCountChange(num)
                }
            }

            MOGameRoomType.Sticker -> {
                getListener()?.onSticker(msg, gameRoomPayload.payload)
            }
            MOGameRoomType.GameTableFeeChange -> {
                getListener()?.onGameFeeChange()
            }
            // userId must be a JSON array. If it is absent or not an array, optJSONArray gives
            // null and no callback is made. A missing "down" reads as false.
            MOGameRoomType.GameTableInfoChange -> {
                runCatching {
                    val jsonObject = JSONObject(gameRoomPayload.payload)
                    val userId = jsonObject.optJSONArray("userId")
                    val isDown = jsonObject.optBoolean("down")
                    userId?.let {
                        getListener()?.onGameConfigChange(msg.conversationId, userId, isDown)
                    }
                }
            }
            MOGameRoomType.GameTableInteract -> {
                getListener()?.onGameInteract(msg.conversationId, gameRoomPayload.payload)
            }
            // Handled like TickedOutRoom: empty payloads are skipped, a missing userId gives 0 and
            // a missing nickname gives an empty string.
            MOGameRoomType.GameTableOwnerChange -> {
                if (gameRoomPayload.payload.isNullOrEmpty()) return
                runCatching {
                    val jsonObject = JSONObject(gameRoomPayload.payload)
                    val userId = jsonObject.optLong("userId")
                    val nickname = jsonObject.optString("nickname")
                    getListener()?.changeOwner(msg.conversationId,userId, nickname)
                }
            }
            // A missing "mute" reads as false and a missing userId as 0.
            MOGameRoomType.MircoPhoneMuteState -> {
                runCatching {
                    val jsonObject = JSONObject(gameRoomPayload.payload)
                    val userId = jsonObject.optLong("userId")
                    val isMute = jsonObject.optBoolean("mute")
                    getListener()?.onMicMuteState(msg.conversationId, userId, isMute)
                }
            }
            // A missing exitType is passed on as 0.
            MOGameRoomType.RoomClose -> {
                runCatching {
                    val jsonObject = JSONObject(gameRoomPayload.payload)
                    val exitType = jsonObject.optInt("exitType")
                    getListener()?.onRoomClose(msg.conversationId,exitType)
                }
            }

            else -> {

            }
        }
    }

    private fun onGameUpOrDown(data: BeanSocketVoiceRoom, msg: MOMessage) {
    }

}
