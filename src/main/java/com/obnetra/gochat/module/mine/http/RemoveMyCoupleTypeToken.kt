/*
 * Targets Any, so Gson decodes data into generic maps, lists and primitives.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.reflect.TypeToken

class RemoveMyCoupleTypeToken : TypeToken<Any>() {}
