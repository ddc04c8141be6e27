/*
 * Subclassing TypeToken captures BeanSocketVoiceRoom as a full Type for Gson deserialization.
 */
package com.obnetra.gochat.module.dating.utils.voice

import com.google.gson.reflect.TypeToken
import com.obnetra.im.sdk.core.bean.BeanSocketVoiceRoom

class SocketVoiceRoomTypeToken :
    TypeToken<BeanSocketVoiceRoom>()
