/*
 * Appends an @-mention of the given user's theName, followed by a space, to the chat input view.
 */
package com.obnetra.gochat.module.dating.ui.voice

import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo

internal fun VoiceChatActivity.addMentionToInput(info: BeanUserInfo) {
    binding.viewInput.addText("@${info.theName} ")
}
