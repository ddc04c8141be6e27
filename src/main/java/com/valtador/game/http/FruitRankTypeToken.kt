/*
 * Gives Gson the BeanFruitRankReply type that FruitRankCallback parses into.
 */
package com.valtador.game.http

import com.google.gson.reflect.TypeToken
import com.valtador.game.bean.BeanFruitRankReply

class FruitRankTypeToken : TypeToken<BeanFruitRankReply>()
