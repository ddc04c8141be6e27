package com.valtador.lib.music

import android.media.MediaMetadataRetriever
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.common.appAudioPermission
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar
import com.obnetra.gochat.module.dating.RoomPeers
import com.obnetra.gochat.module.dating.ui.voice.dialog.VoiceSettingDialog
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.until
import com.valtador.lib.music.bean.BeanMusic
import com.valtador.lib.music.ui.MusicActivity
import com.valtador.lib.music.ui.MusicListFragment
import com.valtador.lib.music.ui.MusicPlayerFragment
import com.valtador.lib.music.utils.MusicCacheUtils
import com.valtador.lib.music.utils.MusicManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

/** P6 background music: the room's music player and its pages (add songs from the phone, order, drop, search the list),
 *  and MusicManager's play-mode rules. */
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

    /** Opens the room's music player from its settings panel (the more button, then Music), as a user does. */
    private fun musicPlayer(): View {
        val more = peers.screen.findViewById<View>(com.obnetra.gochat.module.dating.R.id.iv_more)
        until { more.isShown && more.width > 0 }
        Launcher.settle(1100)   // a control takes one tap a second
        Rows.press(more)
        val word = peers.screen.getString(R.string.music_tab_music)
        var panel: View? = null
        until { panel = Rows.fragments(peers.screen.supportFragmentManager).filterIsInstance<VoiceSettingDialog>().lastOrNull()?.view; panel?.let { Rows.find(it, word) } != null }
        Rows.tap(panel!!, word)
        var player: View? = null
        until { player = Rows.fragments(peers.screen.supportFragmentManager).filterIsInstance<MusicPlayerFragment>().lastOrNull()?.view; player?.isShown == true && player!!.width > 0 }
        Launcher.settle(300)
        return player!!
    }

    @Test
    fun songsAddedFromTheRoomsPlayerAreCopiedIfFoundAndGoFirst() {
        peers.enter()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(appAudioPermission)
        // The phone's storage holds two songs; the list already holds two.
        val storage = File(app.cacheDir, "sdcard").apply { mkdirs() }
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val songs = listOf("a.mp3", "b.mp3").map { name -> File(storage, name).apply { writeBytes(name.toByteArray()) } }
        songs.forEach { ShadowMediaMetadataRetriever.addMetadata(it.absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000") }
        MusicCacheUtils.saveMusicList(listOf(song("x"), song("y")))

        Rows.tap(musicPlayer(), "Music add music")
        val page = Launcher.launch(SignedIn.nextStarted())
        val rows = page.findViewById<RecyclerView>(R.id.rcMusic)
        songs.forEach { Rows.tap(Rows.await(rows, it.name), it.name) }
        songs[1].delete()   // gone from the phone before it is added
        Rows.tap(page.window.decorView, "Music add music")
        until { Rows.toast() == page.getString(R.string.music_add_file_not) && "b.mp3" !in Rows.texts(rows) }
        assertEquals(listOf("a.mp3", "x", "y"), MusicCacheUtils.getMusicList().map { it.musicName })
        assertEquals(5L, File(MusicCacheUtils.getCacheMusicPath(MusicCacheUtils.getMusicList()[0].md5)).length())
        Screens.draw(page, "music_add")

        // Leaving the add page keeps the room.
        Rows.press(page.findViewById<CusActionBar>(R.id.cusActionBar).back)
        Launcher.settle()
        assertTrue(page.isFinishing)
        assertFalse(peers.screen.isFinishing)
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
    fun aReorderedListIsSavedAndSearchedFromTheRoomsPlayer() {
        peers.enter()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(appAudioPermission)
        MusicCacheUtils.saveMusicList(listOf(song("x"), song("y"), song("z")))
        Rows.press(musicPlayer().findViewById(R.id.ivPlayerList))
        val music = Launcher.launch(SignedIn.nextStarted()) as MusicActivity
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
