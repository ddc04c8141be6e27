/*
 * Deletes a message by posting its MOMessage on the "key_delete_message" event-bus channel. If the
 * message is a voice item that is currently playing, playback is stopped first.
 * isCompleteTextMatch returns true, so this class offers the entry for every message type.
 */
package com.obnetra.gochat.module.message.widgets.chat.popup.item

import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.obnetra.audio.audio_player.MWAudioPlayer
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.VoiceMessageItem
import com.obnetra.gochat.module.message.widgets.menu.MenuItem

class DeleteMenuItem(baseMessage: BaseMessageItem) :
    ChatMenuItem(baseMessage, StringUtils.getString(R.string.message_delete), -1) {

    override fun dispatchClick(v: View, callback: ((message: BaseMessageItem, menuItem: MenuItem) -> Unit)?) {
        if (mBaseMessage is VoiceMessageItem) {
            // Playback is matched by the voice body's remoteUrl, so the shared player stops only
            // when it is playing this message's audio.
            if (MWAudioPlayer.instance.isPlayingByPath((mBaseMessage as VoiceMessageItem).messageBody?.remoteUrl)) {
                MWAudioPlayer.instance.stop()
            }
        }
        LiveEventBus.get()
            .with("key_delete_message", MOMessage::class.java)
            .postValue(mBaseMessage.imMessage)

    }

    override fun isCompleteTextMatch(): Boolean {
        return true
    }
}
