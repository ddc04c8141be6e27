/*
 * Gives Gson the TreasureBoxInfoReply type for TreasureBoxInfoCallback's parsing.
 */
package com.valtador.game.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.TreasureBoxInfoReply

class TreasureBoxInfoTypeToken : TypeToken<TreasureBoxInfoReply>()
