/*
 * Sealed view state for the TV wall, delivering a list of entries together with an integer
 * position.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.lib.message.bean.BeanTvWall

sealed class DatingTvWallViewState : BaseViewState() {
    class GetTvWallList(val data: List<BeanTvWall>, val pos: Int) : DatingTvWallViewState()
}
