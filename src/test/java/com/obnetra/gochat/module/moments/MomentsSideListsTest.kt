package com.obnetra.gochat.module.moments

import android.content.Intent
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.module.dating.Peer
import com.obnetra.gochat.module.mine.ui.MineSettingActivity
import com.obnetra.gochat.module.moments.ui.PostMomentActivity
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.module.mine.R as MineR

/** Moments jobs E4 (notifications), E6 (blocked moments), E7 (family members' moments), through their screens; the
 *  other users (a fan, a poster, a family's owner) act from phones of their own. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MomentsSideListsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The home screen on its Moments tab, as the app opens it (key_type "dynamic"). */
    private fun momentsTab(): FragmentActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("key_type", "dynamic")).setup().get()
        Launcher.settle(500)
        return home
    }

    /** A text moment posted by [peer] from its phone (op 1001); returns its id. */
    private fun peerPost(peer: Peer, text: String): Long =
        peer.call(1001, "contentType" to 1, "text" to text)["data"].asJsonObject["id"].asLong

    /** Taps the item that shows [text] in the dialog shown over [screen]. */

    @Test
    fun likesAndCommentsReachTheAuthorsNotifications() {
        SignedIn.signIn()
        val composer = Launcher.launch(Intent(app, PostMomentActivity::class.java), 300)
        composer.findViewById<EditText>(R.id.et_post_content_editor).setText("notify me")
        Rows.tap(composer.window.decorView, "Submit")
        SignedIn.until { composer.isFinishing && EventHelper.postMomentEvent.value?.postMoment?.text == "notify me" }
        val moment = EventHelper.postMomentEvent.value!!.postMoment.id
        val fan = Peer.signIn()
        fan.call(1003, "momentId" to moment)
        fan.call(1005, "momentId" to moment, "contentType" to 1, "content" to "great")
        fan.close()

        val home = momentsTab()
        Rows.press(home.findViewById(CommonR.id.tv_more))   // the bell
        val notices = Launcher.launch(SignedIn.nextStarted(), 300)
        val list = notices.findViewById<RecyclerView>(R.id.rv_notify)
        Rows.await(list, "great")
        SignedIn.until { list.childCount == 2 && (0 until 2).all { "user${fan.userId}" in Rows.texts(list.getChildAt(it)) } }
        Screens.draw(notices, "moment_notifications")
    }

    @Test
    fun aBlockedMomentLeavesTheFeedUntilUnblockedFromTheBlockList() {
        val poster = Peer.signIn()
        peerPost(poster, "block me")
        poster.close()
        SignedIn.signIn()
        // The feed's row opens the moment; its menu blocks it, which closes it and drops its row.
        val home = momentsTab()
        val feed = home.findViewById<RecyclerView>(R.id.rv_moment_list)
        Rows.press(Rows.await(feed, "block me"))
        val detail = Launcher.launch(SignedIn.nextStarted(), 300) as FragmentActivity
        SignedIn.until { "block me" in Launcher.texts(detail) }
        Rows.press(detail.findViewById(CommonR.id.tv_more))
        Rows.choose(detail, detail.getString(R.string.moment_action_shield))
        SignedIn.until { detail.isFinishing }
        SignedIn.until { Rows.find(feed, "block me") == null }

        // Settings' Block page lists it; its cancel unblocks it.
        val settings = Launcher.launch(Intent(app, MineSettingActivity::class.java), 300)
        Rows.tap(settings.window.decorView, settings.getString(MineR.string.mine_setting_block))
        SignedIn.until { settings.findViewById<RecyclerView>(R.id.mine_rv_block_content) != null }
        val blocked = settings.findViewById<RecyclerView>(R.id.mine_rv_block_content)
        val row = Rows.await(blocked, "block me")
        Screens.draw(settings, "moment_block_list")
        Rows.press(row.findViewById(R.id.tv_block_cancel))
        SignedIn.until { "block me" !in Launcher.texts(settings) }   // its row leaves the list
    }

    @Test
    fun familyTabListsTheMembersMoments() {
        val owner = Peer.signIn()
        val family = owner.call(3702, "name" to "Moments clan", "icon" to "")["data"].asJsonObject["id"].asLong
        peerPost(owner, "family news")
        owner.close()
        SignedIn.signIn()
        // The family's page opens on its Moments tab, which lists its members' moments.
        AroHelper.Family.goDetail(family)
        val page = Launcher.launch(SignedIn.nextStarted(), 300)
        Rows.await(page.findViewById(R.id.rv_moment_family), "family news")
        Screens.draw(page, "moment_family")
    }
}
