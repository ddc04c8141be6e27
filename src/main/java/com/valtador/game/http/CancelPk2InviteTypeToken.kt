/*
 * Declares the type Any, so Gson returns plain maps, lists, strings, doubles or booleans.
 */
package com.valtador.game.http

import com.google.gson.reflect.TypeToken

class CancelPk2InviteTypeToken : TypeToken<Any>() {
}
