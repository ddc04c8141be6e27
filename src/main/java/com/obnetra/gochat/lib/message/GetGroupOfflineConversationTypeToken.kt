package com.obnetra.gochat.lib.message

import com.google.gson.reflect.TypeToken
import com.obnetra.im.sdk.core.bean.BeanConversation

/**
 * 群聊离线会话列表token
 */
class GetGroupOfflineConversationTypeToken : TypeToken<MutableList<BeanConversation>>()
