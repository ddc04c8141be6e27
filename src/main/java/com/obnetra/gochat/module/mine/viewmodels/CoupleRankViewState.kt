/*
 * Outcomes of the couple rank requests that a screen observes: seven-day and today rankings, last
 * week's and last day's top, and reward info. Each request has a Success case with a nullable
 * reply and an Error case with a message and code. Because the class is sealed, a when over it can
 * be exhaustive.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankConfigReply
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankLastTopReply
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankReply
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class CoupleRankViewState: BaseViewState() {

    /**
     * 七天排行
     */
    class GetCoupleRankWeekSuccess(val reply: CoupleRankReply?): CoupleRankViewState()
    /**
     * Error cases keep the numeric code next to the message so an observer can branch on it.
     */
    class GetCoupleRankWeekError(val msg: String, val code: Int): CoupleRankViewState()

    /**
     * 今日排行
     */
    class GetCoupleRankDaySuccess(val reply: CoupleRankReply?): CoupleRankViewState()
    class GetCoupleRankDayError(val msg: String,val code: Int): CoupleRankViewState()

    /**
     * The previous-period results use CoupleRankLastTopReply rather than CoupleRankReply.
     */
    class GetCoupleRankLastWeekSuccess(val reply: CoupleRankLastTopReply?): CoupleRankViewState()
    class GetCoupleRankLastWeekError(val msg: String,val code: Int): CoupleRankViewState()

    class GetCoupleRankLastDaySuccess(val reply: CoupleRankLastTopReply?): CoupleRankViewState()
    class GetCoupleRankLastDayError(val msg: String,val code: Int): CoupleRankViewState()

    /**
     * 奖励信息
     */
    class GetCoupleRankRewardsSuccess(val reply: CoupleRankConfigReply?): CoupleRankViewState()
    /**
     * Reward info arrives as a CoupleRankConfigReply.
     */
    class GetCoupleRankRewardsError(val msg: String,val code: Int): CoupleRankViewState()
}
