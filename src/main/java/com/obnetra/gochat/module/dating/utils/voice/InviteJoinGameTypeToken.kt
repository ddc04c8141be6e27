/*
 * Subclassing TypeToken captures BeanInviteJoinGame as a full Type for Gson deserialization.
 */
package com.obnetra.gochat.module.dating.utils.voice

import com.google.gson.reflect.TypeToken
import com.obnetra.im.sdk.core.bean.BeanInviteJoinGame

class InviteJoinGameTypeToken :
    TypeToken<BeanInviteJoinGame>()
