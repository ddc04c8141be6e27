/*
 * Untyped Gson target; decoded values become generic maps, lists or primitives.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.reflect.TypeToken

class VerifyCodeTypeToken : TypeToken<Any>()
