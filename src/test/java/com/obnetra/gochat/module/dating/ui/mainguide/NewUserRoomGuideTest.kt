/*
 * Drives the new-user gift in two halves. First, MainGuideViewModel.checkNewUserInfo is called and
 * the task it emits is caught from taskInfo. Then a NewUserGiftRoomGuideDialog built from that
 * offer is shown and claimed. The claim must credit 300 coins, put the user in the offered voice
 * room, start VoiceChatActivity and move mTask on to the home-banner step. A second
 * acceptNewUserCoin with the same info must return false and leave the balance as it was.
 */
package com.obnetra.gochat.module.dating.ui.mainguide

import android.Manifest
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.obnetra.gochat.module.dating.RoomPeers
import com.obnetra.gochat.module.dating.ui.voice.VoiceChatActivity
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.StandIn
import com.valtador.hlah.awaitOnMain
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** C26: the new-user gift's room guide — the main guide chain offers it, the dialog pays it once and takes the user into
 *  the offered room. */
@RunWith(RobolectricTestRunner::class)
class NewUserRoomGuideTest {
    /**
     * Supplies other users; here one of them creates the room that the gift offers.
     */
    @get:Rule val peers = RoomPeers()
    private val helper get() = VoiceChatHelper.instance

    @After
    fun tearDown() {
        StandIn.server.setNewUserGift(0, 0)   // withdraw the offer for the tests that follow
    }

    @Test
    fun giftDialogPaysOnceAndOpensTheOfferedRoom() {
        val me = SignedIn.signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,   // room entry asks for
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)                  // these first
        val room = peers.peer().createRoom("welcome room")
        // The server now offers 300 coins with this room id; tearDown sets the offer back to zero.
        StandIn.server.setNewUserGift(300, room)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val guide = ViewModelProvider(activity)[MainGuideViewModel::class.java]
        // awaitOnMain runs the block on the main thread and returns its result. Starting the
        // collector UNDISPATCHED makes it run up to its suspension before checkNewUserInfo is
        // called.
        val task = awaitOnMain {
            val offered = async(start = CoroutineStart.UNDISPATCHED) { guide.taskInfo.first() }   // subscribed before the emit
            guide.checkNewUserInfo()
            offered.await()
        }
        // task is a pair whose second value holds the guide data; the cast fails the test if any
        // other step was emitted first.
        val info = (task.second as MainGuideData.CheckNewUserCoinAndInvite).info
        assertEquals(Triple(300L, room, 1), Triple(info.coinNum, info.roomId, info.frameType))

        // Read after the offer is set but before the claim, so the +300 checked below comes from
        // the claim alone.
        val before = StandIn.server.coins(me.id)
        val dialog = NewUserGiftRoomGuideDialog(info)
        dialog.show(activity.supportFragmentManager)
        until { dialog.isAdded }
        dialog.onClick(false)                                    // "claim"
        // Polls until the helper reports being in a voice chat whose id is the offered room.
        until { helper.isVoiceChatIng && helper.voiceChatId == room }
        assertEquals(VoiceChatActivity::class.java.name, SignedIn.nextStarted().component!!.className)
        assertEquals(before + 300, StandIn.server.coins(me.id))
        // Waits for the guide to move past the gift step to the home-banner check before trying to
        // claim again.
        until { guide.mTask.value == MainGuide.CHEK_HOME_BANNER }
        assertFalse(awaitOnMain { guide.acceptNewUserCoin(info, false) })   // paid once only
        assertEquals(before + 300, StandIn.server.coins(me.id))
    }
}
