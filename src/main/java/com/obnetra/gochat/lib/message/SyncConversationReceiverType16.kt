package com.obnetra.gochat.lib.message

import com.google.gson.reflect.TypeToken
import com.obnetra.im.sdk.core.bean.BeanReceiver

/**
 * 同步会话接收者token
 */
class SyncConversationReceiverType16 : TypeToken<BeanReceiver>()
