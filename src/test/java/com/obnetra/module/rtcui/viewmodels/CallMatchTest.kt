package com.obnetra.module.rtcui.viewmodels

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonParser
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.module.dating.Peer
import com.obnetra.gochat.module.login.viewmodel.ImproveUserInfoViewModel
import com.obnetra.module.rtcui.RtcStarer
import com.obnetra.module.rtcui.ui.VoiceCallActivity
import com.obnetra.module.rtcui.ui.VoiceMatchActivity
import com.obnetra.rtc.core.status.RtcStatus
import com.valtador.hlah.ui.MainActivity
import com.valtador.hlah.Launcher
import com.valtador.hlah.R
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import com.valtador.hlah.SignedIn.await
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** D7: a match link (ProHelper.call.goRtcMatch) checks the stand-in's match rule (price, coins; women match free) and
 *  opens the match page, which queues the user for a match and whose back takes the user out again; a match
 *  with another user waiting opens the call screen on the channel where the two meet. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CallMatchTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun screen(): AppCompatActivity {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.CAMERA)
        return Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @Test
    fun aWomanOpensTheMatchPageIsQueuedAndLeavesTheQueue() {
        SignedIn.signIn(complete = false)
        val improve = ImproveUserInfoViewModel().apply { improveUserInfo("Tess", "", 11, 631152000000L, "US", "") }
        assertTrue(improve.improveResult.await().success)
        UserInfoUtils.getInstance().userInfo!!.let { it.complete = true; it.gender = 11; UserInfoUtils.getInstance().saveInfo(it) }

        // The match page queues her; women match free, so it shows no price. Its back takes her out of the queue and closes
        // it (the stand-in ends only a match that waits).
        ProHelper.call.goRtcMatch(screen(), true)
        val page = Launcher.launch(SignedIn.nextStarted(), 2500)
        assertTrue(page is VoiceMatchActivity && !page.isFinishing)
        assertFalse(page.findViewById<View>(R.id.rl_tips).isShown)
        Screens.draw(page, "voice_match")
        Rows.press(page.findViewById<CusActionBar>(R.id.cusActionBar).back)
        SignedIn.until { page.isFinishing }
    }

    @Test
    fun aManMatchesOnlyWithTheMatchPrice() {
        val man = SignedIn.signIn()   // no coins yet
        val screen = screen()
        ProHelper.call.goRtcMatch(screen, true)
        // The recharge dialog instead of the match page.
        SignedIn.until { Rows.dialog(screen)?.let { screen.getString(R.string.mine_recharge_dialog_title) in Rows.texts(it) } == true }
        assertNull(shadowOf(app).nextStartedActivity)

        // With the price in coins, the match page opens and tells him the price a minute.
        StandIn.server.addCoins(man.id, 100)
        ProHelper.call.goRtcMatch(screen, true)
        val page = Launcher.launch(SignedIn.nextStarted(), 300)
        assertTrue(page is VoiceMatchActivity)
        assertTrue(page.getString(R.string.rtc_ui_voice_match_tips, "1") in Launcher.texts(page))
        Screens.draw(page, "voice_match_price")
    }

    @Test
    fun twoUsersWaitingForAMatchAreMatchedAndMeetOnTheCallScreensChannel() {
        val man = SignedIn.signIn()
        StandIn.server.addCoins(man.id, 100)
        Launcher.launch(Intent(app, MainActivity::class.java))   // the call runs over the main screen
        val peer = Peer.signIn()
        try {
            assertEquals(200, peer.call(803, "matchType" to 1)["code"].asInt)   // another user waits for a voice match
            ProHelper.call.goRtcMatch(screen(), true)
            Robolectric.buildActivity(VoiceMatchActivity::class.java, SignedIn.nextStarted()).setup()   // the page queues me
            val started = SignedIn.nextStarted()
            assertEquals(VoiceCallActivity::class.java.name, started.component!!.className)
            Robolectric.buildActivity(VoiceCallActivity::class.java, started).setup()
            // The other user is told the same match, from me, with a token of its own.
            val told = peer.pushes.first { it["msgType"]?.asInt == MOMessageType.MATCHVOICE.type }
            assertEquals(man.id, told["from"].asLong)
            val match = JsonParser.parseString(told["content"].asString).asJsonObject
            assertEquals(match["channelName"].asString, RtcStarer.getRoom())
            SignedIn.until { RtcStarer.getCurStatus() == RtcStatus.RTC_IN_ROOM }   // joined the matched channel
            var heard = 0
            val other = RtcEngine(object : IRtcEngineEventHandler() {
                override fun onUserJoined(uid: Int, elapsed: Int) { heard = uid }
            })
            other.joinChannel(match["token"].asString, match["channelName"].asString, null, peer.userId.toInt())
            SignedIn.until { heard == man.id.toInt() }   // the two meet there
            other.leaveChannel()
        } finally {
            RtcStarer.finishRtc(true)
            peer.close()
        }
    }
}
