/*
 * Captures CreateRoomReply as a reflected Type for Gson in CreateRoomSocketCallback.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.bean.CreateRoomReply

class CreateRoomTypeToken : TypeToken<CreateRoomReply>()
