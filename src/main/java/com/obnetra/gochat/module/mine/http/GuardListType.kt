/*
 * Captures GuardListReply as a Gson TypeToken for deserialization.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.module.mine.bean.GuardListReply

class GuardListType : TypeToken<GuardListReply>()
