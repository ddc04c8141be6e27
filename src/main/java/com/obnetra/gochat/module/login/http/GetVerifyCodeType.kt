/*
 * TypeToken of Any, leaving Gson to produce generic JSON values.
 */
package com.obnetra.gochat.module.login.http

import com.google.gson.reflect.TypeToken

class GetVerifyCodeType : TypeToken<Any>()
