package com.obnetra.gochat.module.dating.adapter.voice.item

import com.obnetra.gochat.lib.common.widget.adapter.base.ExtendItemViewDelegate
import com.obnetra.gochat.module.dating.adapter.voice.VoiceChatMessageAdapter
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem

/**
 * @desc 基础的语音聊天MessageAdapter的Item实现类
 */
abstract class BaseVCItemViewDelegate(chatAdapter: VoiceChatMessageAdapter) :
    ExtendItemViewDelegate<BaseMessageItem>
