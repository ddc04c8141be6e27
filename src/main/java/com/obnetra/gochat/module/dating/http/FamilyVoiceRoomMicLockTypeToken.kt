/*
 * Any-typed token used when FamilyVoiceRoomMicLockSocketCallback parses its payload.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken

class FamilyVoiceRoomMicLockTypeToken : TypeToken<Any>()
