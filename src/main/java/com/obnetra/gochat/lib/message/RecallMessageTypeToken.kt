package com.obnetra.gochat.lib.message

import com.google.gson.reflect.TypeToken

/**
 * 消息撤回token
 */
class RecallMessageTypeToken : TypeToken<Any>()
