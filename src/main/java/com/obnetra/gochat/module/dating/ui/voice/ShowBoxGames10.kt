/*
 * Hides the keyboard and waits 100 ms. It then opens native games for the "box" entry, taken from
 * the box view's data or else from the helper's game list.
 */
package com.obnetra.gochat.module.dating.ui.voice

import com.obnetra.gochat.module.dating.databinding.ViewRoomRedListBinding
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import kotlinx.coroutines.delay

private suspend fun VoiceChatActivity.showBoxGames10(redBinding: ViewRoomRedListBinding, pos: Long) {
    binding.viewInput.hideSoftInput()
    delay(100)
    val data = redBinding.boxView.data
    if (data != null) {
        // If bound data has another url, nothing opens. The list fallback runs only when data is
        // null.
        if (data.url == "box") {
            showNativeGames(data.url, data.rule, pos, data.ext)
        }
    } else {
            // A null list, null games or no match opens nothing.
            VoiceChatHelper.getInstance().totalGameList?.games?.firstOrNull { item -> item.url == "box" }?.let {
                showNativeGames(it.url, it.rule, pos, it.ext)
            }
    }
}
