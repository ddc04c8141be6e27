/*
 * Declares the type Any, so EndPk2Callback parses data into untyped Gson maps or lists.
 */
package com.valtador.game.http

import com.google.gson.reflect.TypeToken

class EndPk2TypeToken : TypeToken<Any>()
