/*
 * Gives Gson the BeanFruitResult type used by GameFruitResultCallback.
 */
package com.valtador.game.http

import com.google.gson.reflect.TypeToken
import com.valtador.game.bean.BeanFruitResult

class GameFruitResultTypeToken : TypeToken<BeanFruitResult>() {
}
