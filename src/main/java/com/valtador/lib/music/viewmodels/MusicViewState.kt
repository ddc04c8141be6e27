/*
 * States posted to the music LiveData: scan start and end markers, and the add result with its
 * copied tracks and all-copied flag.
 */
package com.valtador.lib.music.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.valtador.lib.music.bean.BeanMusic

sealed class MusicViewState : BaseViewState() {

    class AddMusicSuss(val list: List<BeanMusic>, val isSuss: Boolean) : MusicViewState()
    object ScanMusicStart : MusicViewState()
    object ScanMusicEnd : MusicViewState()
}
