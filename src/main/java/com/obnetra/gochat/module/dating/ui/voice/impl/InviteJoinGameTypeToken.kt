/*
 * Gson type token for parsing BeanInviteJoinGame payloads of game invitation messages.
 */
package com.obnetra.gochat.module.dating.ui.voice.impl

import com.google.gson.reflect.TypeToken
import com.obnetra.im.sdk.core.bean.BeanInviteJoinGame

internal class InviteJoinGameTypeToken : TypeToken<BeanInviteJoinGame>()
