/*
 * Targets Any, so Gson parses the payload into generic maps, lists or primitives.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.reflect.TypeToken

class GreetingsActionType: TypeToken<Any>(){
}
