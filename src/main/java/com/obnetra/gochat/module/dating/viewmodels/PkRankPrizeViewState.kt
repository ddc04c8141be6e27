/*
 * Describes the PK rank prize screen as loading, a loaded configuration or a failure with a
 * message.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.module.dating.bean.BeanRoomPkConfigReply

sealed class PkRankPrizeViewState : BaseViewState() {

    object Loading : PkRankPrizeViewState()

    /**
     * The configuration reply is nullable, so a successful state may still carry no data.
     */
    class ReqRankPrizeList(private val pkConfigReply: BeanRoomPkConfigReply?) : PkRankPrizeViewState() {
        fun getPkConfigReply() = pkConfigReply
    }

    class ReqRankPrizeFailed(private val msg: String) : PkRankPrizeViewState() {
        fun getMsg() = msg
    }
}
