/*
 * TypeToken of Any, so Gson decodes into generic JSON structures.
 */
package com.obnetra.gochat.module.login.http

import com.google.gson.reflect.TypeToken

class GetEmailCodeType : TypeToken<Any>()
