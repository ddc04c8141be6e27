/*
 * Gives Gson the BeanFruitRuleInfo type that GameFruitRuleInfoCallback parses into.
 */
package com.valtador.game.http

import com.google.gson.reflect.TypeToken
import com.valtador.game.bean.BeanFruitRuleInfo

class GameFruitRuleInfoTypeToken : TypeToken<BeanFruitRuleInfo>() {
}
