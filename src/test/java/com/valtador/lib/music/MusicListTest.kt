package com.valtador.lib.music

import com.valtador.hlah.Launcher
import com.valtador.lib.music.bean.BeanMusic
import com.valtador.lib.music.utils.MusicCacheUtils
import com.valtador.lib.music.utils.MusicManager
import com.valtador.lib.music.viewmodels.MusicViewModel
import com.valtador.lib.music.viewmodels.MusicViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** P6 background music: the local list (add, order, drop) and MusicManager's play-mode rules. */
@RunWith(RobolectricTestRunner::class)
class MusicListTest {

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
}
