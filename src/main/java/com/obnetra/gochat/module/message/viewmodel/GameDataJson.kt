/*
 * Captures the MOMsgGame type so Gson can parse game message content.
 */
package com.obnetra.gochat.module.message.viewmodel

import com.google.gson.reflect.TypeToken
import com.obnetra.im.sdk.core.bean.MOMsgGame

class GameDataJson : TypeToken<MOMsgGame>()
