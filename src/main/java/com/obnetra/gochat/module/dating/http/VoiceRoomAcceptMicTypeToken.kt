/*
 * Untyped Gson target, yielding generic maps, lists or primitives.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken

class VoiceRoomAcceptMicTypeToken : TypeToken<Any>()
