/*
 * Gson type token that captures the nullable GameBoxProgressData type for generic deserialization.
 */
package com.obnetra.gochat.module.dating.ui.voice

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.GameBoxProgressData

class GameBoxProgressTokenB : TypeToken<GameBoxProgressData?>()
