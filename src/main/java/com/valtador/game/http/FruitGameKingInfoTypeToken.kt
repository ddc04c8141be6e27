/*
 * Gives Gson the BeanFruitKingReply type used by FruitGameKingInfoCallback.
 */
package com.valtador.game.http

import com.google.gson.reflect.TypeToken
import com.valtador.game.bean.BeanFruitKingReply

class FruitGameKingInfoTypeToken : TypeToken<BeanFruitKingReply>() {
}
