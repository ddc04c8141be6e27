/*
 * Exposes two LiveEventBus channels, one carrying a VoiceGame to show the H5 game screen and one
 * carrying received roulette bet messages; each call returns the channel for its fixed key.
 */
package com.valtador.hlah.module.games.event

import com.obnetra.gochat.lib.api.arouter.bean.VoiceGame
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.valtador.hlah.module.games.bean.BeanBetDataMsg

/**
 * 游戏相关回调事件
 */
object GamesMainEvent {

    /**通知h5游戏界面显示**/
    fun goH5GameEvent(): LiveEventBus.Observable<VoiceGame> {
        return LiveEventBus.get().with("go_h5_game_event", VoiceGame::class.java)
    }

    /**下注消息接收**/
    fun onRouletteBetMsgReceivedEvent(): LiveEventBus.Observable<BeanBetDataMsg> {
        return LiveEventBus.get().with("roulette_bet_event", BeanBetDataMsg::class.java)
    }

}
