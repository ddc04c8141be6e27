/*
 * Subclassing TypeToken captures BeanVoiceRoomShare as a full Type for Gson deserialization.
 */
package com.obnetra.gochat.module.dating.utils.voice

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomShare

class VoiceRoomShareTypeToken :
    TypeToken<BeanVoiceRoomShare>()
