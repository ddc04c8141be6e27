/*
 * Gson type token capturing BeanVoiceRoomActivity as its type argument.
 */
package com.obnetra.gochat.module.moments.ui

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceRoomActivity

class VoiceRoomActivityTypeToken : TypeToken<BeanVoiceRoomActivity>()
