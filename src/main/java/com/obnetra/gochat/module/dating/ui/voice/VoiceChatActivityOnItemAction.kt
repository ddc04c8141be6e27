package com.obnetra.gochat.module.dating.ui.voice

import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import kotlinx.coroutines.delay

class VoiceChatActivityOnItemAction(private val activity: VoiceChatActivity, private val position: Int) {
    suspend fun run() {
        activity.binding.viewInput.hideSoftInput()
        // The soft keyboard is hidden and given 100 ms before the profile dialog opens.
        delay(100)
        // The position must be within datas, and that item must be a BaseMessageItem, or this
        // throws.
        val from = (activity.msgAdapter.datas[position] as BaseMessageItem).imMessage.from
        activity.showPersonalProfileDialog(from)
    }
}
