/*
 * Captures GuardClearReply as a Type for Gson deserialization.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.module.mine.bean.GuardClearReply

class GuardAnonymousType: TypeToken<GuardClearReply>(){
}
