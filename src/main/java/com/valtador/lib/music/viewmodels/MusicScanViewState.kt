/*
 * Per-track events streamed while scanning, and a signal to drop a track whose copy failed.
 */
package com.valtador.lib.music.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.valtador.lib.music.bean.BeanMusic

sealed class MusicScanViewState : BaseViewState() {
    class ScanMusic(val music: BeanMusic) : MusicScanViewState()
    class RemoveMusic(val music: BeanMusic) : MusicScanViewState()
}
