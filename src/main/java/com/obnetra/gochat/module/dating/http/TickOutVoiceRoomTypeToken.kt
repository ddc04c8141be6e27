/*
 * Targets Any, leaving Gson to choose maps, lists or primitives.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken

class TickOutVoiceRoomTypeToken : TypeToken<Any>()
