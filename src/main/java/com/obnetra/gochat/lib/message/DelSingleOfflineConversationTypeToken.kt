package com.obnetra.gochat.lib.message

import com.google.gson.reflect.TypeToken
import com.obnetra.im.sdk.core.bean.BeanConversation

/**
 * 删除单聊离线会话token
 */
class DelSingleOfflineConversationTypeToken : TypeToken<MutableList<BeanConversation>>()
