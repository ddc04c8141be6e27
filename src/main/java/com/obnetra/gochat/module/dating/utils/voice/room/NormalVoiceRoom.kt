/*
 * Supplies a fixed background drawable on top of AbsInterVoiceRoom and leaves endProcess,
 * nextProcess and reset with empty bodies.
 */
package com.obnetra.gochat.module.dating.utils.voice.room

import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper

class NormalVoiceRoom(chatHelper: VoiceChatHelper) : AbsInterVoiceRoom(chatHelper) {

    override val voiceChatRoomBg: Int
        get() = R.drawable.icon_paipai_bg

    override fun endProcess() {
    }

    override fun nextProcess() {

    }

    override fun reset() {
    }


}
