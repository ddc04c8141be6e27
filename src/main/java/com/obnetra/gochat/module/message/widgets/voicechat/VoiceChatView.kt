/*
 * Callback set that a voice chat screen implements, so other code can drive its text input,
 * dialogs, mic and speaker state, game and music panels, and scrolling.
 */
package com.obnetra.gochat.module.message.widgets.voicechat

import com.obnetra.gochat.lib.api.arouter.bean.BeanGcTransparentWbParam
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.LuckyBagReceiveReply

interface VoiceChatView {

    fun textChanged(text: String)

    fun sendText(text: String)

    fun showApplyUpMicDialog()

    fun showMoreGame()

    fun showStickerDialog()

    fun showGameFragment(params: BeanGcTransparentWbParam)

    fun changeMicrophoneState()

    fun changeWheatState()

    fun setSpeakerMute()

    /**
     * Both arguments default to null, so callers may open the gift dialog with no target user or
     * gift id.
     */
    fun showGiftDialog(targetUser: BeanUserInfo? = null, giftId: Long? = null)

    fun showMusicPlayer()

    fun showRoomSetting()

    fun performScrollToBottom()

    fun showLuckyBagCreateDialog()

    fun showLuckyBagReceiveDetailDialog(data: LuckyBagReceiveReply)

    fun showSoftInput()
}
