/*
 * Any-typed token that FamilyVoiceRoomAcceptMicSocketCallback parses its payload through.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken

class FamilyVoiceRoomAcceptMicTypeToken : TypeToken<Any>()
