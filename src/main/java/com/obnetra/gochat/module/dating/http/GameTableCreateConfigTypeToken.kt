/*
 * Supplies a named Gson TypeToken subclass that captures GameTableCreateConfigReply for
 * deserialization.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.GameTableCreateConfigReply

class GameTableCreateConfigTypeToken : TypeToken<GameTableCreateConfigReply>()
