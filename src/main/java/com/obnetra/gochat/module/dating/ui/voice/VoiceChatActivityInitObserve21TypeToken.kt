/*
 * Gson TypeToken capturing BeanVoiceGift, giving Gson the target type for deserialization.
 */
package com.obnetra.gochat.module.dating.ui.voice

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.bean.BeanVoiceGift

class VoiceChatActivityInitObserve21TypeToken: TypeToken<BeanVoiceGift>()
