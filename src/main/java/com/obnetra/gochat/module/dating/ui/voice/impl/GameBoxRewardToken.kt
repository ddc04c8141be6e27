/*
 * Captures the GameBoxRewardData type for Gson parsing in handleGameBox.
 */
package com.obnetra.gochat.module.dating.ui.voice.impl

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.GameBoxRewardData

internal class GameBoxRewardToken : TypeToken<GameBoxRewardData>()
