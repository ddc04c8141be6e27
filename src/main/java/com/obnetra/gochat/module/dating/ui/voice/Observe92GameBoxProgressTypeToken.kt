/*
 * Captures the GameBoxProgressData type so Gson can deserialize JSON into it.
 */
package com.obnetra.gochat.module.dating.ui.voice

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.GameBoxProgressData

class Observe92GameBoxProgressTypeToken : TypeToken<GameBoxProgressData>()
