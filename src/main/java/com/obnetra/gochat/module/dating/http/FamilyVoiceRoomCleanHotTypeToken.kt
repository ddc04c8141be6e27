/*
 * Any-typed Gson token consumed by FamilyVoiceRoomCleanHotSocketCallback's payload parsing.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken

class FamilyVoiceRoomCleanHotTypeToken : TypeToken<Any>()
