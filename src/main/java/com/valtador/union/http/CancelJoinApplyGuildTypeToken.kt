/*
 * Gives Gson the Any target type used to parse the cancel-join reply.
 */
package com.valtador.union.http

import com.google.gson.reflect.TypeToken

class CancelJoinApplyGuildTypeToken : TypeToken<Any>()
