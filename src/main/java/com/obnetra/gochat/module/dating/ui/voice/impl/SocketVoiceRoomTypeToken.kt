/*
 * Gson type token for parsing voice room message content into BeanSocketVoiceRoom.
 */
package com.obnetra.gochat.module.dating.ui.voice.impl

import com.google.gson.reflect.TypeToken
import com.obnetra.im.sdk.core.bean.BeanSocketVoiceRoom

internal class SocketVoiceRoomTypeToken : TypeToken<BeanSocketVoiceRoom>()
