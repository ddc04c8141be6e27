/*
 * Gives Gson the TreasureBoxReceiveHistoryReply type that TreasureBoxReceiveHistoryReplyCallback
 * parses into.
 */
package com.valtador.game.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.TreasureBoxReceiveHistoryReply

class TreasureBoxReceiveHistoryReplyTypeToken : TypeToken<TreasureBoxReceiveHistoryReply>()
