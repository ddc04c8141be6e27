/*
 * Names BeanAgoraToken as the Gson target type used by RoomTokenCallback.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.bean.BeanAgoraToken

class RoomTokenTypeToken : TypeToken<BeanAgoraToken>()
