package com.obnetra.gochat.lib.message

import com.google.gson.reflect.TypeToken
import com.obnetra.im.sdk.core.bean.BeanConversation

/**
 * 获取会话列表token
 */
class GetConversationFromServerTypeToken : TypeToken<List<BeanConversation>>()
