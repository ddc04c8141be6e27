/*
 * Subclassing TypeToken captures BeanVoiceLuckyBag as a full Type for Gson deserialization.
 */
package com.obnetra.gochat.module.dating.utils.voice

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.bean.BeanVoiceLuckyBag

class VoiceLuckyBagTypeToken :
    TypeToken<BeanVoiceLuckyBag>()
