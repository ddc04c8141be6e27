/*
 * Gives Gson the reply type Any, so the reply parses untyped.
 */
package com.obnetra.gochat.module.login.http

import com.google.gson.reflect.TypeToken

class ImproveUserInfoReplyType : TypeToken<Any>()
