/*
 * Gson type token for deserializing BeanGameStatus game status payloads.
 */
package com.obnetra.gochat.module.dating.ui.voice.impl

import com.google.gson.reflect.TypeToken
import com.obnetra.im.sdk.core.bean.BeanGameStatus

internal class GameStatusTypeToken : TypeToken<BeanGameStatus>()
