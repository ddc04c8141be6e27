/*
 * Gson type token that captures BeanVoiceGift as a full generic type for deserialization.
 */
package com.obnetra.gochat.module.message.model

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.bean.BeanVoiceGift

class BeanVoiceGiftTypeToken : TypeToken<BeanVoiceGift>()
