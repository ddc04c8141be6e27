package com.obnetra.gochat.lib.message

import com.google.gson.reflect.TypeToken

/**
 * 删除会话token
 */
class DeleteConversationTypeToken : TypeToken<Any>()
