package com.obnetra.gochat.lib.message.bean

import com.obnetra.im.sdk.core.bean.BeanReceiver

/**
 * Name: BeanHistoryMsg
 * Comment: 历史消息对象
 */
data class BeanHistoryMsg(val msg: BeanReceiver)
