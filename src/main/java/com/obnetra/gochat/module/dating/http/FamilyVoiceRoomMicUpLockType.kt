/*
 * Gson type token with Any as its target, used by FamilyVoiceRoomMicUpLockCallback for untyped
 * parsing.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken

class FamilyVoiceRoomMicUpLockType : TypeToken<Any>() {

}
