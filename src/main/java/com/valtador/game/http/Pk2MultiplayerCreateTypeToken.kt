/*
 * Targets Any, so Gson returns untyped JSON structures, not a specific bean.
 */
package com.valtador.game.http

import com.google.gson.reflect.TypeToken

class Pk2MultiplayerCreateTypeToken : TypeToken<Any>()
