package com.obnetra.gochat.module.dating.ui.mainguide

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.obnetra.gochat.module.dating.dialog.HomeBannerDialog
import com.obnetra.gochat.module.dating.R
import com.obnetra.lib.task.TaskSignDialog
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.StandIn
import com.valtador.hlah.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A3: after login the home screen runs its guide chain: the server's new-user gift (op 1320, claimed with op 1321),
 *  then the home banners (op 256, type 6) one by one by rank, then the daily sign-in dialog; a banner or gift offer the
 *  user has seen is not shown again. */
@RunWith(RobolectricTestRunner::class)
class MainGuideTest {
    private val server = StandIn.server

    private inline fun <reified T> FragmentActivity.dialog(): T? = supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    @Test
    fun giftThenBannersByRankThenDailySignAndSeenOnesStayAway() {
        server.setNewUserGift(50, 0)
        val later = server.addBanner(6, "${server.httpUrl()}/banner/later.png", "", 2)
        val first = server.addBanner(6, "${server.httpUrl()}/banner/first.png", "", 1)
        try {
            val me = SignedIn.signIn()
            val coins = server.coins(me.id)
            val app = RuntimeEnvironment.getApplication()
            val home = Launcher.launch(Intent(app, MainActivity::class.java)) as FragmentActivity
            val guide = ViewModelProvider(home)[MainGuideViewModel::class.java]

            until { home.dialog<NewUserGiftRoomGuideDialog>() != null }
            val gift = home.dialog<NewUserGiftRoomGuideDialog>()!!
            assertEquals(50L, gift.info.coinNum)
            gift.onClick(false)                                   // "claim"
            until { server.coins(me.id) == coins + 50 }

            // The lower rank comes first; the other waits in the list until this one is closed.
            until { home.dialog<HomeBannerDialog>() != null }
            assertEquals(listOf(later), guide.banners.map { it.id })
            Rows.press(home.dialog<HomeBannerDialog>()!!.requireView().findViewById<android.view.View>(R.id.iv_close))
            until { guide.banners.isEmpty() && home.dialog<HomeBannerDialog>() != null }
            Rows.press(home.dialog<HomeBannerDialog>()!!.requireView().findViewById<android.view.View>(R.id.iv_close))
            until { home.dialog<TaskSignDialog>() != null }
            assertTrue(home.dialog<HomeBannerDialog>() == null)

            // The same user opening home again today: neither the gift nor the seen banners come back.
            home.finish()
            val again = Launcher.launch(Intent(app, MainActivity::class.java), 3000) as FragmentActivity
            assertEquals(null, again.dialog<NewUserGiftRoomGuideDialog>())
            assertEquals(null, again.dialog<HomeBannerDialog>())
            assertEquals(coins + 50, server.coins(me.id))
        } finally {
            server.removeBanner(first)
            server.removeBanner(later)
            server.setNewUserGift(0, 0)
        }
    }
}
