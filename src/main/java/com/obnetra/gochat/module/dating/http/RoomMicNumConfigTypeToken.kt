/*
 * Names RoomMicNumConfigReply as the target type for Gson in RoomMicNumConfigCallback.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.module.dating.bean.RoomMicNumConfigReply

class RoomMicNumConfigTypeToken : TypeToken<RoomMicNumConfigReply>()
