/*
 * Keeps the BeanVoiceChatMic element type of BeanPage visible to Gson despite erasure.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.message.bean.BeanVoiceChatMic

class VoiceMicListTypeToken : TypeToken<BeanPage<BeanVoiceChatMic>>()
