/*
 * Gives Gson the BeanFruitInfo type that bet replies are parsed into.
 */
package com.valtador.game.http

import com.google.gson.reflect.TypeToken
import com.valtador.game.bean.BeanFruitInfo

class BetGameFruitInfoTypeToken : TypeToken<BeanFruitInfo>() {
}
