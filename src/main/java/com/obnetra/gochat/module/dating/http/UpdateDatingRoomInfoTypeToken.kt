/*
 * Makes CreateRoomReply the runtime target type for Gson parsing.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.bean.CreateRoomReply

class UpdateDatingRoomInfoTypeToken : TypeToken<CreateRoomReply>()
