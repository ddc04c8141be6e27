/*
 * Subclassing TypeToken captures VoiceGame as a full Type for Gson deserialization.
 */
package com.obnetra.gochat.module.dating.utils.voice

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.VoiceGame

class VoiceGameTypeToken :
    TypeToken<VoiceGame>()
