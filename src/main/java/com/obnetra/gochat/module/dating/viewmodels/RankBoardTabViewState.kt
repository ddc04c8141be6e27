/*
 * Describes the result of fetching ranking board tabs, either a tab list or a failure message.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanRankTabItem
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class RankBoardTabViewState : BaseViewState() {

    /**
     * Returns the same mutable tab list it was given.
     */
    class RankBoardTabList(private val tabs: MutableList<BeanRankTabItem>) : RankBoardTabViewState() {
        fun getTabs() = tabs
    }

    class RankBoardTabFailed(private val msg:String) : RankBoardTabViewState() {
        fun getMsg() = msg
    }


}
