/*
 * Targets Any, so Gson yields generic maps, lists and primitives.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.reflect.TypeToken

class GoogleVerifyType: TypeToken<Any>(){
}
