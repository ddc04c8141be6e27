/*
 * Gson type token with Any as its target, so FamilyVoiceRoomMicUpCallback gets generic maps and
 * primitives back.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken

class FamilyVoiceRoomMicUpType : TypeToken<Any>() {

}
