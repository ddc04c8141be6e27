/*
 * Scans external storage for music and copies chosen tracks into the music cache. Coarse phases
 * (scan start and end, add result) are posted to the viewState LiveData, while per-track events
 * stream through scanViewState. Both methods do their work in coroutines launched on MIO.
 */
package com.valtador.lib.music.viewmodels

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.utils.MIO
import com.valtador.lib.music.bean.BeanMusic
import com.valtador.lib.music.utils.MusicCacheUtils
import com.valtador.lib.music.utils.MusicScanUtils
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow

class MusicViewModel : StateViewModel<MusicViewState>() {
    override val viewState: MutableLiveData<MusicViewState> = MutableLiveData()
    val scanViewState = MutableSharedFlow<MusicScanViewState>()
    /**
     * Stops scans from overlapping; it is checked and set under the view model's monitor, so two
     * quick calls start only one scan.
     */
    @Volatile
    private var isScaning = false
    fun scanMusicFile() {
        launch(MIO) {
            synchronized(this@MusicViewModel) {
                if (isScaning) return@launch
                isScaning = true
            }
            viewState.postValue(MusicViewState.ScanMusicStart)
            val externalStoragePath = PathUtils.getExternalStoragePath()
            val file = File(externalStoragePath)
            MusicScanUtils.scanAllFiles(file) {
                // Spaces the found-track events 100 ms apart; with no buffer, emit waits for any
                // active collectors to take each event.
                delay(100)
                scanViewState.emit(MusicScanViewState.ScanMusic(it))
            }
            // Short pause after the last track event before the end is signalled.
            delay(500)
            viewState.postValue(MusicViewState.ScanMusicEnd)
            // Cleared only after ScanMusicEnd is posted, so a new scan can start only from then
            // on.
            isScaning = false
        }
    }

    fun addMusic(it: List<BeanMusic>) {

        launch(MIO) {
            val list = ArrayList<BeanMusic>()
            it.forEach { music ->
                val cachePath = MusicCacheUtils.getCachePath() + "/" + music.md5
                if (FileUtils.copy(music.path, cachePath)) {
                    list.add(music)
                } else {
                    scanViewState.emit(MusicScanViewState.RemoveMusic(music))
                }
            }
            // The flag is true only when every track copied: 3 chosen and 2 copied gives false,
            // and an empty input gives an empty list and true.
            viewState.postValue(
                MusicViewState.AddMusicSuss(
                    list,
                    it.size == list.size
                )
            )
        }
    }
}
