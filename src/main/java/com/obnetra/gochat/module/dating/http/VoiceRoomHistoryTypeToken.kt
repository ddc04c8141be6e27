/*
 * The subclass keeps BeanPage's BeanReceiver type argument available to Gson despite erasure.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.im.sdk.core.bean.BeanReceiver

class VoiceRoomHistoryTypeToken : TypeToken<BeanPage<BeanReceiver>>()
