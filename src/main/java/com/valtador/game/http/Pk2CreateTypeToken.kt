/*
 * Gives Gson the Pk2CreateReply type that Pk2CreateCallback parses into.
 */
package com.valtador.game.http

import com.google.gson.reflect.TypeToken
import com.valtador.game.bean.Pk2CreateReply

class Pk2CreateTypeToken : TypeToken<Pk2CreateReply>()
