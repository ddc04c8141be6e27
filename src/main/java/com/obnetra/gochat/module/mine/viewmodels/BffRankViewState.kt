/*
 * View states for the day and week rankings and the previous day and week top lists. Each of the
 * four requests has a success state whose reply may be null and an error state carrying message
 * and code.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BffRankLastTopReply
import com.obnetra.gochat.lib.api.arouter.bean.BffRankReply
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class BffRankViewState : BaseViewState() {

    class GetBffRankDaySuccess(val reply: BffRankReply?) : BffRankViewState()
    class GetBffRankDayError(val msg: String, val code: Int) : BffRankViewState()

    class GetBffRankWeekSuccess(val reply: BffRankReply?) : BffRankViewState()
    class GetBffRankWeekError(val msg: String, val code: Int) : BffRankViewState()

    /**
     * The previous-period results use a different reply type from the current rankings.
     */
    class GetBffRankLastDaySuccess(val reply: BffRankLastTopReply?) : BffRankViewState()
    class GetBffRankLastDayError(val msg: String, val code: Int) : BffRankViewState()

    class GetBffRankLastWeekSuccess(val reply: BffRankLastTopReply?) : BffRankViewState()
    class GetBffRankLastWeekError(val msg: String, val code: Int) : BffRankViewState()
}
