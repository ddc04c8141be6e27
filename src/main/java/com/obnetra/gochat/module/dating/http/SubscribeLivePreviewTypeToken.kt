/*
 * Targets Any, so Gson parses into generic maps, lists and primitives.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken

class SubscribeLivePreviewTypeToken : TypeToken<Any>()
