/*
 * Untyped target, so replies parse into generic Gson maps and lists.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken

class TickOutFamilyVoiceRoomTypeToken : TypeToken<Any>()
