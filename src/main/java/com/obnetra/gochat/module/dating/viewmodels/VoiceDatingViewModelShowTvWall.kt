/*
 * Posts ShowTv with the given visibility flag to viewState.
 */
package com.obnetra.gochat.module.dating.viewmodels

fun VoiceDatingViewModel.showTvWall(isVisible: Boolean) {
    viewState.value = VoiceDatingViewState.ShowTv(isVisible)
}
