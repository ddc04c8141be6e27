package com.obnetra.gochat.module.dating.ui.voice

import kotlinx.coroutines.delay

/**首先隐藏键盘，延迟100毫秒后，弹出主页*/
private suspend fun VoiceChatActivity.showPersonalProfileAfterHide49(userId: Long) {
    binding.viewInput.hideSoftInput()
    delay(100)
    // Skipped if the coroutine is cancelled during the 100 ms delay.
    showPersonalProfileDialog(userId)
}
