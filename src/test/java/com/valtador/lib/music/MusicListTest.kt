package com.valtador.lib.music

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.common.appAudioPermission
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar
import com.obnetra.gochat.module.dating.RoomPeers
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn.until
import com.valtador.lib.music.bean.BeanMusic
import com.valtador.lib.music.ui.MusicActivity
import com.valtador.lib.music.ui.MusicListFragment
import com.valtador.lib.music.utils.MusicCacheUtils
import com.valtador.lib.music.utils.MusicManager
import com.valtador.lib.music.viewmodels.MusicViewModel
import com.valtador.lib.music.viewmodels.MusicViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.io.File

/** P6 background music: the local list (add, order, drop), the music pages over a room, and MusicManager's play-mode
 *  rules. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MusicListTest {

    @get:Rule val peers = RoomPeers()
    private val manager get() = MusicManager.getInstance()
    private fun song(md5: String) = BeanMusic(musicName = md5, md5 = md5)
    private fun md5s() = MusicCacheUtils.getMusicList().map { it.md5 }

    @Before
    fun clean() {
        manager.reset()
        MusicCacheUtils.saveMusicList(emptyList())
        MusicCacheUtils.saveMusicMode(1)
    }

    @Test
    fun addMusicCopiesFoundTracksOnlyAndPutsNewSongsFirst() {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "songs").apply { mkdirs() }
        val real = File(dir, "a.mp3").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val vm = MusicViewModel()
        vm.addMusic(listOf(BeanMusic(path = real.path, md5 = "a"), BeanMusic(path = File(dir, "gone.mp3").path, md5 = "b")))
        var state: MusicViewState? = null
        val end = System.currentTimeMillis() + 5000
        while (state !is MusicViewState.AddMusicSuss && System.currentTimeMillis() < end) { Launcher.settle(100); state = vm.viewState.value }
        val added = state as MusicViewState.AddMusicSuss
        assertEquals(listOf("a"), added.list.map { it.md5 })
        assertFalse(added.isSuss)
        assertEquals(3, File(MusicCacheUtils.getCacheMusicPath("a")).length())

        MusicCacheUtils.saveMusicList(listOf(song("x"), song("y")))
        MusicCacheUtils.addMusicList(added.list)
        assertEquals(listOf("a", "x", "y"), md5s())
    }

    @Test
    fun playModeCyclesAndPersistsAndRandomKeepsTheSameSongs() {
        MusicCacheUtils.saveMusicList(listOf(song("x"), song("y"), song("z")))
        manager.init()
        assertEquals("x", manager.nowPlayMd5)
        val modes = (1..3).map { manager.setPlayModeToggle(); manager.playMode to MusicCacheUtils.getMusicMode() }
        assertEquals(listOf(2 to 2, 3 to 3, 1 to 1), modes)

        // Random mode chosen before init: the first song of the shuffle is selected, always one of the list.
        manager.reset()
        MusicCacheUtils.saveMusicMode(3)
        manager.init()
        assertEquals(3, manager.playMode)
        assert(manager.nowPlayMd5 in listOf("x", "y", "z"))
    }

    @Test
    fun droppingTheSelectedSongSelectsTheFirstAndPlayNeedsAnAuthenticatedSocket() {
        MusicCacheUtils.saveMusicList(listOf(song("x"), song("y"), song("z")))
        manager.init()
        manager.nowPlayMd5 = "y"
        manager.nowPlayPos = 42
        MusicCacheUtils.saveMusicList(listOf(song("z"), song("x")))
        assertEquals("z", manager.nowPlayMd5)
        assertEquals(0, manager.nowPlayPos)
        assertEquals("z", manager.nowPlayMusic?.md5)

        // Stopped: a seek only stores the start position for the next play.
        manager.setMusicMixingPosition(7)
        assertEquals(7, manager.nowPlayPos)
        // No signed-in socket here: play refuses and stays stopped.
        assertFalse(manager.play())
        assertEquals(3, manager.playState)
    }

    @Test
    fun leavingTheAddMusicPageKeepsTheRoomAndAReorderedListIsSaved() {
        peers.enter()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(appAudioPermission)
        Robolectric.buildActivity(MusicActivity::class.java, Intent(app, MusicActivity::class.java).putExtra("extraType", true))
            .setup().pause().stop().destroy()   // the add page, left again
        Launcher.settle()
        assertFalse(peers.screen.isFinishing)

        MusicCacheUtils.saveMusicList(listOf(song("x"), song("y"), song("z")))
        val music = Robolectric.buildActivity(MusicActivity::class.java, Intent(app, MusicActivity::class.java)).setup().get()
        Launcher.settle()
        val page = music.supportFragmentManager.findFragmentById(R.id.music_nav_container)!!.childFragmentManager.fragments.first()
        val bar = page.requireView().findViewById<CusActionBar>(R.id.cusActionBar)
        val rows = page.requireView().findViewById<RecyclerView>(R.id.music_list)
        fun laidOut() = rows.apply {   // the frame after a change lays the rows out again
            measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            layout(left, top, right, bottom)
        }
        fun row(i: Int) = laidOut().run { scrollToPosition(i); laidOut().findViewHolderForAdapterPosition(i)!! }
        fun shown() = laidOut().children.map { it.findViewById<TextView>(R.id.tv_music_name).text.toString() }.toList()
        Rows.tap(bar, "Edit")
        Launcher.settle(300)
        // Dragging the first row onto the second, as the list's ItemTouchHelper reports it, then deleting the last.
        MusicListFragment.ItemTouchHelperCallback().onMove(rows, row(0), row(1))
        rows.scrollToPosition(0)
        Rows.press(row(2).itemView.findViewById(R.id.iv_music_status))
        Launcher.settle(300)
        assertEquals(listOf("y", "x"), shown())
        Rows.tap(bar, "Save")
        Launcher.settle(300)
        assertEquals(listOf("y", "x"), md5s())
        assertEquals(listOf("y", "x"), shown())
        Screens.draw(music, "music_list")

        // The search entry filters the list by name; Cancel goes back to the list, whose add entry opens the add page.
        Rows.tap(page.requireView(), "Search")
        page.requireView().findViewById<EditText>(R.id.et_music).setText("y")
        val found = page.requireView().findViewById<RecyclerView>(R.id.search_list)
        Rows.await(found, "y")
        assertEquals(1, found.childCount)
        Rows.tap(bar, "Cancel")
        Launcher.settle(300)
        Rows.tap(page.requireView(), "Music add music")
        until { Rows.find(music.window.decorView, "Music add scan") != null }
    }
}
