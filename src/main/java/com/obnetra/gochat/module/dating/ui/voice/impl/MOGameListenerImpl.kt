/*
 * Routes game push messages from voice chat rooms to a handler for each game type. The payload is
 * parsed into a BeanVoiceRoomGames and handled only when its gameId matches a game in
 * VoiceChatHelper's total game list; anything else is dropped without notice. Each type then runs
 * in a coroutine on the main dispatcher, on MIO or on mLaunch's default, often parsing the model's
 * content into a second bean. PK results go out through VoiceChatEvent streams or the games
 * service, and some types also store the message through addMessage, which keeps only messages for
 * the current room.
 */
package com.obnetra.gochat.module.dating.ui.voice.impl

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2Params
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2ValueUpdate
import com.obnetra.gochat.lib.api.arouter.bean.GameBoxWillOpenData
import com.obnetra.gochat.lib.api.arouter.bean.VoiceGame
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomGames
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOVoiceChatGamesType
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.im.sdk.core.bean.BeanRoomPk
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.Dispatchers

/**
 * Holds no state; it passes itself to the wheel, dice and lucky-number handlers as their listener
 * argument.
 */
class MOGameListenerImpl {

    /**
     * Returns with no effect when the payload doesn't parse, the game list is null or the game is
     * unknown; msg is used for room checks and to add the chat line.
     */
    fun onReceiveGamesMsg(msg: MOMessage, payload: String) {
        Mloger.D("接收到游戏   $payload")
        val models =
            JsonUtils.getDataJson<BeanVoiceRoomGames>(payload)
                ?: return
        // A null list falls through the safe calls to a null game, so the push is dropped; gameId
        // 7 against ids 3 and 5 is dropped the same way.
        val total = VoiceChatHelper.getInstance().totalGameList
        // The matched game acts only as a gate and is not passed on.
        val game: VoiceGame? = total?.games?.firstOrNull { it.id == models.gameId }
        if (game == null) return
        // Any type without a branch here reaches else and is ignored.
        when (MOVoiceChatGamesType.convert(models.type)) {
            MOVoiceChatGamesType.BoxGet -> {//拿到了盲盒
                // On the main thread, the reward's observer runs after handleGameBox has kept
                // boxGet, so the observer's clearing of it sticks.
                mLaunch(Dispatchers.Main) { handleGameBox(models, msg) }
            }
            MOVoiceChatGamesType.BoxWillOpen -> {//盲盒即将开始打开
                // If content fails to parse, nothing is notified.
                mLaunch {
                    JsonUtils.getDataJson<GameBoxWillOpenData>(models.content)?.let { notifyGameBoxWillOpen(it) }
                }
            }
            MOVoiceChatGamesType.BoxProgress -> {//盲盒打开中
                mLaunch { gameBoxProgress(models) }
            }
            MOVoiceChatGamesType.WheelProgress -> {//转盘打开中
                mLaunch { gameWheelProgress(models) }
            }
            MOVoiceChatGamesType.WheelCreate -> {//转盘创建
                mLaunch { gameWheelAnnounce(models, this@MOGameListenerImpl) }
            }
            MOVoiceChatGamesType.WheelEnd -> {//转盘结束
                mLaunch(MIO) { models.handleWheelProgressMsg(this@MOGameListenerImpl, msg) }
            }
            MOVoiceChatGamesType.DiceResult -> {//筛子结果
                mLaunch(MIO) { models.handleDiceMsg(this@MOGameListenerImpl, msg) }
            }
            MOVoiceChatGamesType.LuckyNumberResult -> {//幸运翻倍
                mLaunch(MIO) { models.handleLuckyNumberMsg(this@MOGameListenerImpl, msg) }
            }
            MOVoiceChatGamesType.RoomPk -> {
                mLaunch(MIO) {
                    JsonUtils.getDataJson<BeanRoomPk>(models.content)?.let {
                        VoiceChatEvent.pkResultPush().postValue(it)
                        // Every parsed result is posted, but the message is added only for status
                        // 2; status 1 posts the event and adds nothing.
                        if (it.status == 2) addMessage(msg)
                    }
                }
            }
            MOVoiceChatGamesType.RoomPk2Start -> {
                mLaunch(MIO) {
                    JsonUtils.getDataJson<BeanPk2Params>(models.content)?.let {
                        VoiceChatEvent.notifyPk2OnGoing().postValue(it)
                    }
                }
            }
            MOVoiceChatGamesType.RoomPk2End -> {
                mLaunch(MIO) {
                    JsonUtils.getDataJson<BeanPk2Params>(models.content)?.let {
                        VoiceChatEvent.notifyPk2End().postValue(it)
                        // The service call reads voiceChatId when it runs on main, not when the
                        // push arrived.
                        mLaunch(Dispatchers.Main) { AroHelper.Games.getGamesService().notifyPk2End(it,VoiceChatHelper.getInstance().voiceChatId) }
                    }
                    // This sits outside let, so the message is added even when the content fails
                    // to parse.
                    addMessage(msg)
                }

            }
            MOVoiceChatGamesType.RoomPk2UpdateValue -> {
                mLaunch(MIO) {
                    JsonUtils.getDataJson<BeanPk2ValueUpdate>(models.content)?.let {
                        // Value updates go only to the games service; no event is posted and no
                        // message is added.
                        mLaunch(Dispatchers.Main) { AroHelper.Games.getGamesService().notifyPk2ValueUpdate(it) }
                    }
                }
            }
            MOVoiceChatGamesType.RoomPk2Invite -> {//上阵邀请
                // Pushes for another conversation are dropped before any parsing. Several other
                // game types post their events for any room and only filter when adding the message.
                if(msg.conversationId!=VoiceChatHelper.getInstance().voiceChatId)return
                mLaunch(MIO) { receivePk2Params(models) }
            }
            MOVoiceChatGamesType.RoomMulPk2Start -> {//开始多人pk
                // The multi-player PK types use the same room gate as the invite.
                if(msg.conversationId!=VoiceChatHelper.getInstance().voiceChatId)return
                mLaunch(MIO) { receiveRoomMulPk2Start(models) }
            }
            MOVoiceChatGamesType.RoomMulPk2End -> {//结束多人pk
                if(msg.conversationId!=VoiceChatHelper.getInstance().voiceChatId)return
                mLaunch(MIO) { receiveRoomMulPk2End(models, msg) }
            }
            MOVoiceChatGamesType.RoomMulPk2ValueUpdate -> {//多人pk 数值更新
                if(msg.conversationId!=VoiceChatHelper.getInstance().voiceChatId)return
                mLaunch(MIO) { updatePkValues(models) }
            }
            else -> {}
        }
    }

    /**
     * Drops the message when its conversation is not the current room, so a PK push from another
     * room can still post its event without adding a chat line.
     */
    internal fun addMessage(msg: MOMessage) {
        if(msg.conversationId!=VoiceChatHelper.getInstance().voiceChatId)return
        VoiceChatHelper.getInstance().addMessage(msg)
    }

}
