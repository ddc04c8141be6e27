/*
 * Lets Gson parse FamilyVoiceRoomInviteMicSocketCallback's payload as plain Any.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken

class FamilyVoiceRoomInviteMicTypeToken : TypeToken<Any>()
