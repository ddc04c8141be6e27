package com.obnetra.gochat.module.mine.viewmodels

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.ui.dialog.medal.MedalDetailDialog
import com.obnetra.gochat.module.mine.ui.adapter.medal.honor.HonorMedalAllAdapter
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.StandIn
import com.valtador.props.utils.medal.HonorMedalsManager
import com.valtador.props.utils.medal.MedalsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** F16 (medal wall and wearing, ops 3670-3672) and F17 (honor medals: the displayed set, ops 3681 / 3682). Medals come
 *  from the operators' console (catalogue + grant); without a noble rank one medal of each kind is displayed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MedalTest {
    private val server = StandIn.server
    private val base = System.nanoTime() % 1_000_000_000L * 10

    private fun medals(path: String, vararg names: String) = names.mapIndexed { i, name ->
        server.addCatalogueItem(path, """{"id":${base + i},"name":"$name","nameEng":"$name","type1":1,"type2":1,"rank":$i}""")
        base + i
    }

    /** The medal wall of [userId], opened as the profile's medal entry does, once it draws [names]. */
    private fun wall(userId: Long, vararg names: String): Activity {
        AroHelper.Mine.goMedalWall(userId)
        val wall = Launcher.launch(SignedIn.nextStarted())
        until { names.all { row(wall, it) != null } }
        return wall
    }

    /** The drawn row of a medal wall's lists that shows [name]. */
    private fun row(wall: Activity, name: String): View? {
        fun lists(v: View): List<RecyclerView> = (if (v is RecyclerView && v.id == R.id.rv_medal) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } else emptyList())
        return lists(wall.window.decorView).flatMap { rv -> (0 until rv.childCount).map(rv::getChildAt) }.firstOrNull { name in Rows.texts(it) }
    }

    /** Taps [name]'s row and returns the medal's detail dialog that opens. */
    private fun detail(wall: Activity, name: String): View {
        val fm = (wall as FragmentActivity).supportFragmentManager
        val before = fm.fragments.toSet()
        Rows.press(row(wall, name)!!)
        var dialog: View? = null
        until { dialog = fm.fragments.filterIsInstance<MedalDetailDialog>().firstOrNull { it !in before }?.view; dialog != null }
        return dialog!!
    }

    /** The five-medal strip's slots that show a worn medal of mine (its take-off button shows). */
    private fun wornSlots(wall: Activity): List<Int> {
        val strip = wall.findViewById<View>(R.id.iv_owns_medal)
        return listOf(R.id.smv_medal1, R.id.smv_medal2, R.id.smv_medal3, R.id.smv_medal4, R.id.smv_medal5)
            .mapIndexedNotNull { i, id -> i.takeIf { strip.findViewById<View>(id).findViewById<View>(R.id.iv_close).isShown } }
    }

    @Test
    fun wearOwnedMedalsOneShowsAndAMedalNotOwnedIsRefused() {
        val me = SignedIn.signIn()
        val names = listOf("Star", "Moon", "Sun").map { "$it$base" }
        val (star, moon, sun) = medals("/medal/sync", *names.toTypedArray())
        MedalsManager.getInstance().syncMedalItem()
        until { MedalsManager.getInstance().getMedalItem(sun) != null }
        server.grantMedal("/medal/sync", me.id, star, -1)
        server.grantMedal("/medal/sync", me.id, moon, -1)

        val wall = wall(me.id, *names.toTypedArray())
        Screens.draw(wall, "medal_wall")
        assertEquals(emptyList<Int>(), wornSlots(wall))
        Rows.press(detail(wall, names[0]).findViewById(R.id.tv_medal_use))
        until { wornSlots(wall) == listOf(0) }
        Launcher.settle(1100)   // the list takes one tap a second
        Rows.press(detail(wall, names[1]).findViewById(R.id.tv_medal_use))
        Launcher.settle(1500)
        assertEquals("without a noble rank one worn medal shows", listOf(0), wornSlots(wall))
        Screens.draw(wall, "medal_wall_worn")
        assertFalse("a medal I do not own cannot be worn", detail(wall, names[2]).findViewById<View>(R.id.tv_medal_use).isEnabled)

        SignedIn.signIn()   // another user sees my two medals on my wall, and the worn one in the strip
        val seen = wall(me.id, names[0], names[1])
        assertNull(row(seen, names[2]))
        val strip = seen.findViewById<View>(R.id.iv_owns_medal)   // a slot with a medal shows it, not the empty-slot icon
        val emptyIcons = listOf(R.id.smv_medal1, R.id.smv_medal2).map { strip.findViewById<View>(it).findViewById<View>(R.id.iv_operate).isShown }
        assertEquals(listOf(false, true), emptyIcons)
    }

    @Test
    fun theDisplayedHonorMedalsAreTheChosenOwnedOnes() {
        val me = SignedIn.signIn()
        val (gold, silver, bronze) = medals("/medal/gold_medal_sync", "Gold", "Silver", "Bronze")
        HonorMedalsManager.getInstance().syncMedalItem()
        until { HonorMedalsManager.getInstance().getMedalItem(bronze) != null }
        server.grantMedal("/medal/gold_medal_sync", me.id, gold, -1)
        server.grantMedal("/medal/gold_medal_sync", me.id, silver, -1)

        // Silver worn through the screens: the honor medal page's Edit, the edit page's Add, silver among my medals, Save.
        AroHelper.Mine.goHonorMedalAct()
        val page = Launcher.launch(SignedIn.nextStarted())
        Rows.tap(page.window.decorView, "Edit")
        val edit = Launcher.launch(SignedIn.nextStarted()) as FragmentActivity
        Rows.tap(edit.window.decorView, "Add")
        until { Rows.dialog(edit) != null }
        val mine = Rows.dialog(edit)!!.findViewById<RecyclerView>(R.id.rv_my_honor_medal)
        until { mine.childCount == 2 }   // gold and silver, which I own, drawn
        Screens.draw(mine.rootView, "honor_medal_my")
        val at = (mine.adapter as HonorMedalAllAdapter).data.indexOfFirst { it.medal!!.id == silver }
        Rows.press(mine.findViewHolderForAdapterPosition(at)!!.itemView)
        Launcher.settle()
        Rows.tap(edit.window.decorView, "Save")

        // The honor medal page reloads: silver among the displayed medals, gold among the others.
        fun shown(list: Int) = page.findViewById<RecyclerView>(list).let { rv ->
            (0 until rv.childCount).map { (rv.adapter as HonorMedalAllAdapter).data[rv.getChildAdapterPosition(rv.getChildAt(it))].medal!!.id } }
        until { shown(R.id.rv_medal_equipped) == listOf(silver) }
        assertEquals(listOf(gold), shown(R.id.rv_medal_own))
    }

    /** A level medal whose first level needs no exp: tapping it on the medal wall shows its detail at 0/0, the bar full. */
    @Test
    fun aLevelMedalWhoseFirstLevelNeedsNoExpShowsItsDetail() {
        val me = SignedIn.signIn()
        val name = "Rank$base"
        server.addCatalogueItem("/medal/sync", """{"id":$base,"name":"$name","nameEng":"$name","type1":1,"type2":1,"type3":1,"rank":0,""" +
            """"content":[{"name":"I","exp":0},{"name":"II","exp":100}]}""")
        MedalsManager.getInstance().syncMedalItem()
        until { MedalsManager.getInstance().getMedalItem(base) != null }

        val dialog = detail(wall(me.id, name), name)
        assertNotNull("0/0 not shown in ${Rows.texts(dialog)}", Rows.find(dialog, "0/0"))
        val bar = dialog.findViewById<ProgressBar>(R.id.pb_medal)
        assertTrue(bar.isShown)
        assertEquals(100, bar.progress)
    }
}
