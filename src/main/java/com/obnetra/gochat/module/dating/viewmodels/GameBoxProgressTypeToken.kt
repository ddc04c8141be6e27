/*
 * Captures the full GameBoxProgressData type so that Gson can deserialize JSON into it.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.GameBoxProgressData

class GameBoxProgressTypeToken : TypeToken<GameBoxProgressData>() {
}
