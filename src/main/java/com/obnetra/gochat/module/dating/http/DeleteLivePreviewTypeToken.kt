/*
 * Supplies an Any type to Gson, so DeleteLivePreviewSocketCallback gets untyped JSON values.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken

class DeleteLivePreviewTypeToken : TypeToken<Any>()
