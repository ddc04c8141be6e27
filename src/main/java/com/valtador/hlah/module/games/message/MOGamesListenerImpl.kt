/*
 * Decodes incoming game-message JSON into a BeanRouletteMessage and passes roulette bet events on
 * through GamesMainEvent's roulette bet event. The bet payload is forwarded on its own, with the
 * game id copied onto it.
 */
package com.valtador.hlah.module.games.message

import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.listener.MOGamesListener
import com.valtador.hlah.module.games.bean.BeanRouletteMessage
import com.valtador.hlah.module.games.event.GamesMainEvent
import com.valtador.hlah.module.games.message.constants.MORouletteEventConst
import com.valtador.hlah.module.games.message.enums.MOGameType

class MOGamesListenerImpl : MOGamesListener {

    override fun onGamesMsgReceived(content: String) {
        if (content == null) return

        var message: BeanRouletteMessage? = null
        // An empty string skips parsing and leaves message null, so the return below ends the
        // call.
        if (!TextUtils.isEmpty(content)) {
            try {
                message = Gson().fromJson<BeanRouletteMessage>(
                    content,
                    object : TypeToken<BeanRouletteMessage>() {}.type
                )
            } catch (e: Exception) {
                // Malformed JSON is only logged; message stays null and nothing is posted.
                e.printStackTrace()
            }
        }
        val bean = message ?: return

        // Only the roulette type (19) is handled; any other gameType is ignored.
        when (bean.gameType) {
            MOGameType.ROULETTE.type -> {
                if (bean.event == MORouletteEventConst.BET) {//投注
                    val betData = bean.betData
                    if (betData != null) {
                        // Receivers get only betData, so the game id from the outer message is
                        // copied onto it first.
                        betData.gameId = bean.gameId
                        GamesMainEvent.onRouletteBetMsgReceivedEvent().postValue(betData)
                    }
                }
            }
        }

    }


}
