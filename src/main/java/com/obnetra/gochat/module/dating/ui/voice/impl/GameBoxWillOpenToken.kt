/*
 * Captures the GameBoxWillOpenData type as a Gson TypeToken for JSON decoding.
 */
package com.obnetra.gochat.module.dating.ui.voice.impl

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.GameBoxWillOpenData

internal class GameBoxWillOpenToken : TypeToken<GameBoxWillOpenData>()
