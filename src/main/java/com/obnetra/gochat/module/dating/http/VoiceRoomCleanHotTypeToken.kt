/*
 * Targets Any, so Gson parses into generic maps, lists or primitives.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken

class VoiceRoomCleanHotTypeToken : TypeToken<Any>()
