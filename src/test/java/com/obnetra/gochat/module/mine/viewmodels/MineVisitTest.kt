package com.obnetra.gochat.module.mine.viewmodels

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.utils.setExtraValue
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.http.MineSocketApi
import com.obnetra.gochat.module.mine.ui.MineContainerActivity
import com.obnetra.gochat.module.mine.ui.PersonalActivity
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.awaitOnMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** F7: opening someone's profile page leaves a footprint for the viewer and a visitor entry for the one viewed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineVisitTest {
    /** The visitors (tab 0) or footprints (tab 1) page, opened as the Mine tab's counters open it. */
    private fun history(tab: Int): Activity = Launcher.launch(Intent(RuntimeEnvironment.getApplication(), MineContainerActivity::class.java)
        .putExtra(MineContainerActivity.MINE_INTENT_DESTINATION, MineContainerActivity.DESTINATION_VISIT_HISTORY).setExtraValue(tab))

    /** The view with [id] that shows on the screen (on the pager's current page). */
    private fun <T : View> shown(page: Activity, id: Int): T {
        fun all(v: View): List<View> = (if (v.id == id && v.isShown && v.getGlobalVisibleRect(android.graphics.Rect())) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList())
        @Suppress("UNCHECKED_CAST")
        return all(page.window.decorView).single() as T
    }

    @Test
    fun aProfileViewShowsAsFootprintAndAsVisitor() {
        val hostEmail = "host${System.nanoTime()}@test.example"
        val host = SignedIn.signIn(hostEmail)
        val name = "Host${System.nanoTime() % 100000}"
        EditMineDataViewModel().editProfile(3, name)
        until { awaitOnMain { MineSocketApi.queryProfile(host.id) }.data!!.user.nickname == name }
        SignedIn.signIn()
        AroHelper.Mine.goPersonalDetail(host.id)   // I open the host's profile
        val profile = Launcher.launch(SignedIn.nextStarted())
        until { Launcher.texts(profile).contains(name) }

        val footprints = history(1)
        val row = Rows.await(shown(footprints, R.id.rv_history), name)
        Screens.draw(footprints, "visit_footprints")
        assertEquals(1, shown<RecyclerView>(footprints, R.id.rv_history).childCount)
        Rows.press(row)
        assertEquals(PersonalActivity::class.java.name, SignedIn.nextStarted().component!!.className)

        SignedIn.signIn(hostEmail)   // without a noble rank the host sees the visitor blurred, and is told the count
        val visitors = history(0)
        until { runCatching { shown<View>(visitors, R.id.ll_warm_to_noble) }.isSuccess }
        Screens.draw(visitors, "visit_visitors")
        val avatars = shown<ViewGroup>(visitors, R.id.ll_avatars)
        assertEquals(listOf(true, false, false, false, false), (0 until avatars.childCount).map { avatars.getChildAt(it).isShown })
        assertTrue(shown<TextView>(visitors, R.id.tv_focus_number).text.contains("1"))
    }
}
