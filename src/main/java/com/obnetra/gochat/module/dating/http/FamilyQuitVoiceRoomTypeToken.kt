/*
 * Type token for Any, read by FamilyQuitVoiceRoomSocketCallback when parsing payloads.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken

class FamilyQuitVoiceRoomTypeToken : TypeToken<Any>()
