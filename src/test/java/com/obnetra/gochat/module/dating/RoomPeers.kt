package com.obnetra.gochat.module.dating

import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.valtador.hlah.awaitOnMain
import org.junit.rules.ExternalResource

/** The voice-room tests' fixture: the peers a test signs in; after the test the app leaves the room it is in, as the
 *  room screen's quit does, and the peers close. */
class RoomPeers : ExternalResource() {
    private val peers = mutableListOf<Peer>()

    fun peer() = Peer.signIn().also { peers += it }

    override fun after() {
        val helper = VoiceChatHelper.instance
        if (helper.isVoiceChatIng) awaitOnMain { helper.quitVoiceRoom(helper.voiceChatId) }
        peers.forEach { it.close() }
    }
}
